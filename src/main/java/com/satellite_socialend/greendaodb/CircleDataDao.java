/*
 * Maps CircleData objects to the nine columns of the CIRCLE_DATA table through greenDAO.
 * Properties, the CREATE TABLE column list, the bind slots 1 to 9 and the cursor offsets 0 to 8
 * follow one shared order and must change together. The autoincrement _id is the key, and the
 * database fills it in on insert. All fields can be NULL except isLike, which is stored as 0 or 1.
 */
package com.satellite_socialend.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norlatec.ss.db.CircleData;

/**
 * DAO for table "CIRCLE_DATA".
*/
public class CircleDataDao extends AbstractDao<CircleData, Long> {

    /**
     * The table name as it appears, quoted, in the SQL below.
     */
    public static final String TABLENAME = "CIRCLE_DATA";

    /**
     * Properties of entity CircleData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * id, the only property marked as key, maps to the _id column that readKey, getKey and
         * hasKey work with.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CircleId = new Property(1, Long.class, "circleId", false, "CIRCLE_ID");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        /**
         * The field and getter keep the underscore, so the column becomes HEAD_PHOTO.
         */
        public final static Property Head_photo = new Property(4, String.class, "head_photo", false, "HEAD_PHOTO");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Photo = new Property(6, String.class, "photo", false, "PHOTO");
        /**
         * time is held as a String in a TEXT column, so SQL ordering on it compares text, not
         * numbers.
         */
        public final static Property Time = new Property(7, String.class, "time", false, "TIME");
        /**
         * A primitive boolean, kept as an INTEGER NOT NULL column holding 1 or 0.
         */
        public final static Property IsLike = new Property(8, boolean.class, "isLike", false, "IS_LIKE");
    }


    /**
     * Creates the DAO from a configuration alone, without a DaoSession.
     */
    public CircleDataDao(DaoConfig config) {
        super(config);
    }
    
    public CircleDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes repeated creation harmless; without it SQLite fails when the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CIRCLE_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CIRCLE_ID\" INTEGER," + // 1: circleId
                "\"USER_ID\" INTEGER," + // 2: userId
                "\"CONTENT\" TEXT," + // 3: content
                "\"HEAD_PHOTO\" TEXT," + // 4: head_photo
                "\"NAME\" TEXT," + // 5: name
                "\"PHOTO\" TEXT," + // 6: photo
                "\"TIME\" TEXT," + // 7: time
                "\"IS_LIKE\" INTEGER NOT NULL );"); // 8: isLike
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CIRCLE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CircleData entity) {
        // The statement is reused and null fields are skipped below, so clearing first makes sure
        // a skipped slot is NULL and not the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 unbound, so SQLite assigns a fresh row id on insert.
            stmt.bindLong(1, id);
        }

        Long circleId = entity.getCircleId();
        if (circleId != null) {
            // Bind slots are the property ordinals plus one: circleId with ordinal 1 goes into
            // slot 2.
            stmt.bindLong(2, circleId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String head_photo = entity.getHead_photo();
        if (head_photo != null) {
            stmt.bindString(5, head_photo);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(7, photo);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
        // Bound every time: true becomes 1 and false becomes 0.
        stmt.bindLong(9, entity.getIsLike() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CircleData entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long circleId = entity.getCircleId();
        if (circleId != null) {
            stmt.bindLong(2, circleId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String head_photo = entity.getHead_photo();
        if (head_photo != null) {
            stmt.bindString(5, head_photo);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(7, photo);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
        stmt.bindLong(9, entity.getIsLike() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id from the first of this entity's columns, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CircleData readEntity(Cursor cursor, int offset) {
        // Builds the entity with the constructor in property order. Each nullable column is
        // checked with isNull so that it comes back as null and not as a primitive default.
        CircleData entity = new CircleData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // circleId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // head_photo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // photo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // time
            cursor.getShort(offset + 8) != 0 // isLike
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CircleData entity, int offset) {
        // Refreshes an existing object with the same column order as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCircleId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHead_photo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhoto(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsLike(cursor.getShort(offset + 8) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CircleData entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so the object now matches its stored
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CircleData entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CircleData entity) {
        // An id that is still null means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class put generated keys back into inserted entities through
        // updateKeyAfterInsert.
        return true;
    }
    
}
