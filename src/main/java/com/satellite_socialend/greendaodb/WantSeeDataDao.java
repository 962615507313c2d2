/*
 * Maps WantSeeData objects to the WANT_SEE_DATA table and back, keyed by the Long _id column. Only
 * id and userId may be null. The four int fields and the boolean isOpen have NOT NULL columns and
 * are bound and read with no null checks. Properties, createTable, bindValues and readEntity share
 * one column order: parameter index is ordinal plus one, and cursor column is offset plus ordinal.
 */
package com.satellite_socialend.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norlatec.ss.db.WantSeeData;

/**
 * DAO for table "WANT_SEE_DATA".
*/
public class WantSeeDataDao extends AbstractDao<WantSeeData, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "WANT_SEE_DATA";

    /**
     * Properties of entity WantSeeData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; each ordinal gives the cursor column relative to the
         * offset, and one less than the bind parameter index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        /**
         * Distance, Sex_index, MinAge and MaxAge are primitive ints, so their columns are NOT
         * NULL.
         */
        public final static Property Distance = new Property(2, int.class, "distance", false, "DISTANCE");
        public final static Property Sex_index = new Property(3, int.class, "sex_index", false, "SEX_INDEX");
        public final static Property MinAge = new Property(4, int.class, "minAge", false, "MIN_AGE");
        public final static Property MaxAge = new Property(5, int.class, "maxAge", false, "MAX_AGE");
        public final static Property IsOpen = new Property(6, boolean.class, "isOpen", false, "IS_OPEN");
    }


    public WantSeeDataDao(DaoConfig config) {
        super(config);
    }
    
    public WantSeeDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // On insert with a NULL _id, AUTOINCREMENT gives the row an id above any used before in
        // this table; the five NOT NULL columns always receive a value from bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"WANT_SEE_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"DISTANCE\" INTEGER NOT NULL ," + // 2: distance
                "\"SEX_INDEX\" INTEGER NOT NULL ," + // 3: sex_index
                "\"MIN_AGE\" INTEGER NOT NULL ," + // 4: minAge
                "\"MAX_AGE\" INTEGER NOT NULL ," + // 5: maxAge
                "\"IS_OPEN\" INTEGER NOT NULL );"); // 6: isOpen
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WANT_SEE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WantSeeData entity) {
        // Clearing resets every parameter to NULL, so a null id or userId is stored as NULL and
        // not carried over from a previous bind.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays NULL, so SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        // Primitive fields are bound unconditionally; each int widens to long, and isOpen becomes
        // 1L for true or 0L for false.
        stmt.bindLong(3, entity.getDistance());
        stmt.bindLong(4, entity.getSex_index());
        stmt.bindLong(5, entity.getMinAge());
        stmt.bindLong(6, entity.getMaxAge());
        stmt.bindLong(7, entity.getIsOpen() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WantSeeData entity) {
        // Same binding for Android's SQLiteStatement as the DatabaseStatement overload; both must
        // match the column order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        stmt.bindLong(3, entity.getDistance());
        stmt.bindLong(4, entity.getSex_index());
        stmt.bindLong(5, entity.getMinAge());
        stmt.bindLong(6, entity.getMaxAge());
        stmt.bindLong(7, entity.getIsOpen() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at ordinal 0, so it is read from the offset column itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WantSeeData readEntity(Cursor cursor, int offset) {
        // The int columns are read with getInt and no null check because the schema forbids NULL
        // there. isOpen is true for any nonzero value, so a stored 1 gives true and 0 gives false.
        WantSeeData entity = new WantSeeData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.getInt(offset + 2), // distance
            cursor.getInt(offset + 3), // sex_index
            cursor.getInt(offset + 4), // minAge
            cursor.getInt(offset + 5), // maxAge
            cursor.getShort(offset + 6) != 0 // isOpen
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WantSeeData entity, int offset) {
        // Refreshes an existing entity in place, with the same offsets and conversions as the
        // constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDistance(cursor.getInt(offset + 2));
        entity.setSex_index(cursor.getInt(offset + 3));
        entity.setMinAge(cursor.getInt(offset + 4));
        entity.setMaxAge(cursor.getInt(offset + 5));
        entity.setIsOpen(cursor.getShort(offset + 6) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WantSeeData entity, long rowId) {
        // Writes the SQLite row id of the inserted row back as the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WantSeeData entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WantSeeData entity) {
        // The entity must be non-null here; a null id means it has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows updates and refreshes of stored WantSeeData rows.
        return true;
    }
    
}
