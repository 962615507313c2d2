/*
 * Maps VideoData objects to the VIDEO_DATA table and back, keyed by the Long _id column.
 * Properties, createTable, both bindValues overloads and both readEntity methods use one column
 * order: parameter index is ordinal plus one, and cursor column is offset plus ordinal. The
 * boolean isLike is stored as an integer 0 or 1. After an insert, the generated row id is written
 * back into the entity.
 */
package com.satellite_socialend.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norlatec.ss.db.VideoData;

/**
 * DAO for table "VIDEO_DATA".
*/
public class VideoDataDao extends AbstractDao<VideoData, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "VIDEO_DATA";

    /**
     * Properties of entity VideoData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; each later ordinal gives the cursor column relative to the
         * offset, and one less than the bind parameter index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ImgUrl = new Property(3, String.class, "imgUrl", false, "IMG_URL");
        public final static Property VideoUrl = new Property(4, String.class, "videoUrl", false, "VIDEO_URL");
        /**
         * isLike is a primitive boolean, so its column is INTEGER NOT NULL and is always bound.
         */
        public final static Property IsLike = new Property(5, boolean.class, "isLike", false, "IS_LIKE");
    }


    public VideoDataDao(DaoConfig config) {
        super(config);
    }
    
    public VideoDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A NULL _id on insert makes SQLite assign an id above any ever used in this table.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"NAME\" TEXT," + // 2: name
                "\"IMG_URL\" TEXT," + // 3: imgUrl
                "\"VIDEO_URL\" TEXT," + // 4: videoUrl
                "\"IS_LIKE\" INTEGER NOT NULL );"); // 5: isLike
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoData entity) {
        // Clearing first makes each null field that is skipped below store NULL, instead of the
        // value left from the last entity bound to this statement.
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

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(4, imgUrl);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(5, videoUrl);
        }
        // true binds as 1L and false as 0L.
        stmt.bindLong(6, entity.getIsLike() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoData entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep both in step
        // when columns change.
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

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(4, imgUrl);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(5, videoUrl);
        }
        stmt.bindLong(6, entity.getIsLike() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at ordinal 0, so it is read from the offset column itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VideoData readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal in constructor order. isLike treats any nonzero
        // value as true, so a stored 1 or 2 both give true, and 0 gives false.
        VideoData entity = new VideoData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoUrl
            cursor.getShort(offset + 5) != 0 // isLike
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoData entity, int offset) {
        // Overwrites every field of an existing entity with the same offsets and conversions as
        // the readEntity that builds a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideoUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsLike(cursor.getShort(offset + 5) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VideoData entity, long rowId) {
        // Stores the SQLite row id of the inserted row as the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoData entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoData entity) {
        // The entity itself must not be null here; a null id means it has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows updates and refreshes of stored VideoData rows.
        return true;
    }
    
}
