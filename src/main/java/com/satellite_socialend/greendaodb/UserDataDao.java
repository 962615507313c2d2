/*
 * Maps UserData objects to rows of the USER_DATA table and back, with the Long _id column as
 * primary key. Properties fixes each column's ordinal, type and name. createTable lists the same
 * columns in the same order, bindValues writes fields to statement parameter ordinal plus one, and
 * readEntity reads cursor column offset plus ordinal. Nothing checks that these three agree, so a
 * column change must be made in all of them. After an insert, updateKeyAfterInsert copies the new
 * row id into the entity.
 */
package com.satellite_socialend.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norlatec.ss.db.UserData;

/**
 * DAO for table "USER_DATA".
*/
public class UserDataDao extends AbstractDao<UserData, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_DATA";

    /**
     * Properties of entity UserData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal: it is the cursor column relative to the offset in
         * readEntity, and one less than the parameter index in bindValues. The true flag marks the
         * primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Head_photo = new Property(3, String.class, "head_photo", false, "HEAD_PHOTO");
        /**
         * Sex and Age are primitives, so their columns are NOT NULL and they are read with no null
         * check, unlike the Long and String fields.
         */
        public final static Property Sex = new Property(4, byte.class, "sex", false, "SEX");
        public final static Property Age = new Property(5, int.class, "age", false, "AGE");
        public final static Property Birth = new Property(6, Long.class, "birth", false, "BIRTH");
        public final static Property Constellation = new Property(7, String.class, "constellation", false, "CONSTELLATION");
        public final static Property School = new Property(8, String.class, "school", false, "SCHOOL");
        public final static Property Job = new Property(9, String.class, "job", false, "JOB");
        public final static Property Introduction = new Property(10, String.class, "introduction", false, "INTRODUCTION");
        public final static Property City = new Property(11, String.class, "city", false, "CITY");
    }


    public UserDataDao(DaoConfig config) {
        super(config);
    }
    
    public UserDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // When a row is inserted with a NULL _id, AUTOINCREMENT makes SQLite assign an id above
        // any ever used in the table, even after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"NAME\" TEXT," + // 2: name
                "\"HEAD_PHOTO\" TEXT," + // 3: head_photo
                "\"SEX\" INTEGER NOT NULL ," + // 4: sex
                "\"AGE\" INTEGER NOT NULL ," + // 5: age
                "\"BIRTH\" INTEGER," + // 6: birth
                "\"CONSTELLATION\" TEXT," + // 7: constellation
                "\"SCHOOL\" TEXT," + // 8: school
                "\"JOB\" TEXT," + // 9: job
                "\"INTRODUCTION\" TEXT," + // 10: introduction
                "\"CITY\" TEXT);"); // 11: city
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserData entity) {
        // The statement may be reused, so clearing resets every parameter to NULL first; a null
        // field left unbound below is stored as NULL, not as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays NULL, which lets the AUTOINCREMENT column assign one on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String head_photo = entity.getHead_photo();
        if (head_photo != null) {
            stmt.bindString(4, head_photo);
        }
        // The byte sex widens to long, so a sex of 1 binds as 1L; age binds the same way with no
        // null check.
        stmt.bindLong(5, entity.getSex());
        stmt.bindLong(6, entity.getAge());

        Long birth = entity.getBirth();
        if (birth != null) {
            stmt.bindLong(7, birth);
        }

        String constellation = entity.getConstellation();
        if (constellation != null) {
            stmt.bindString(8, constellation);
        }

        String school = entity.getSchool();
        if (school != null) {
            stmt.bindString(9, school);
        }

        String job = entity.getJob();
        if (job != null) {
            stmt.bindString(10, job);
        }

        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(11, introduction);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(12, city);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserData entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; both
        // overloads must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String head_photo = entity.getHead_photo();
        if (head_photo != null) {
            stmt.bindString(4, head_photo);
        }
        stmt.bindLong(5, entity.getSex());
        stmt.bindLong(6, entity.getAge());

        Long birth = entity.getBirth();
        if (birth != null) {
            stmt.bindLong(7, birth);
        }

        String constellation = entity.getConstellation();
        if (constellation != null) {
            stmt.bindString(8, constellation);
        }

        String school = entity.getSchool();
        if (school != null) {
            stmt.bindString(9, school);
        }

        String job = entity.getJob();
        if (job != null) {
            stmt.bindString(10, job);
        }

        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(11, introduction);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(12, city);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at ordinal 0, so it is read from the column at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserData readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which matches the property ordinals; with offset
        // 12, for example, name is read from column 14. Sex is read with getShort and cast to
        // byte, so any stored value in byte range comes back unchanged: a stored 1 gives 1.
        UserData entity = new UserData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // head_photo
            (byte) cursor.getShort(offset + 4), // sex
            cursor.getInt(offset + 5), // age
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // birth
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // constellation
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // school
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // job
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // introduction
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // city
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserData entity, int offset) {
        // Fills an existing entity in place, using the same column offsets and null handling as
        // the readEntity that builds a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHead_photo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Uses the same byte cast as above; age uses getInt with no null check, since both columns
        // are NOT NULL.
        entity.setSex((byte) cursor.getShort(offset + 4));
        entity.setAge(cursor.getInt(offset + 5));
        entity.setBirth(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setConstellation(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSchool(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setJob(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIntroduction(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCity(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserData entity, long rowId) {
        // rowId is the id SQLite gave the new row, so the entity can later be updated or deleted
        // by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserData entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserData entity) {
        // Unlike getKey, this does not guard against null, so the entity must be non-null; a null
        // id means the entity has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO run updates and refreshes on stored UserData rows.
        return true;
    }
    
}
