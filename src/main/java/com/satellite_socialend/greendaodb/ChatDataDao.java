/*
 * Maps ChatData objects to rows of the CHAT_DATA SQLite table through greenDAO's AbstractDao.
 * Properties fixes each field's position, Java type and column name. createTable lists the columns
 * in the same order, bindValues writes an entity into statement slots 1 to 12, and readEntity
 * reads cursor columns offset+0 to offset+11, so all of these have to change together. The _id
 * column is the key: it stays null until insertion, when updateKeyAfterInsert copies the new row
 * id into the entity.
 */
package com.satellite_socialend.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norlatec.ss.db.ChatData;

/**
 * DAO for table "CHAT_DATA".
*/
public class ChatDataDao extends AbstractDao<ChatData, Long> {

    /**
     * The table name as it appears, quoted, in the SQL below.
     */
    public static final String TABLENAME = "CHAT_DATA";

    /**
     * Properties of entity ChatData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make id the key used by readKey, getKey and hasKey.
         * Its column is called _id, the name Android cursor adapters require.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The ordinal of each property is its column index relative to the cursor offset in
         * readEntity.
         */
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property ToUserId = new Property(2, Long.class, "toUserId", false, "TO_USER_ID");
        public final static Property UserHeadPhoto = new Property(3, String.class, "userHeadPhoto", false, "USER_HEAD_PHOTO");
        public final static Property ToUserHeadPhoto = new Property(4, String.class, "toUserHeadPhoto", false, "TO_USER_HEAD_PHOTO");
        public final static Property ToUserName = new Property(5, String.class, "toUserName", false, "TO_USER_NAME");
        /**
         * messageType is a primitive int, so it can never be null, and it maps to a NOT NULL
         * column.
         */
        public final static Property MessageType = new Property(6, int.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property ImgUrl = new Property(8, String.class, "imgUrl", false, "IMG_URL");
        public final static Property VoicePath = new Property(9, String.class, "voicePath", false, "VOICE_PATH");
        /**
         * SQLite has no boolean type, so isSend is stored as an INTEGER holding 1 or 0.
         */
        public final static Property IsSend = new Property(10, boolean.class, "isSend", false, "IS_SEND");
        /**
         * voiceTime is a nullable Long; when it is null the column stays NULL and reads back as
         * null.
         */
        public final static Property VoiceTime = new Property(11, Long.class, "voiceTime", false, "VOICE_TIME");
    }


    public ChatDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession to the base class together with the configuration.
     */
    public ChatDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing; with false,
        // SQLite reports an error because the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"TO_USER_ID\" INTEGER," + // 2: toUserId
                "\"USER_HEAD_PHOTO\" TEXT," + // 3: userHeadPhoto
                "\"TO_USER_HEAD_PHOTO\" TEXT," + // 4: toUserHeadPhoto
                "\"TO_USER_NAME\" TEXT," + // 5: toUserName
                "\"MESSAGE_TYPE\" INTEGER NOT NULL ," + // 6: messageType
                "\"CONTENT\" TEXT," + // 7: content
                "\"IMG_URL\" TEXT," + // 8: imgUrl
                "\"VOICE_PATH\" TEXT," + // 9: voicePath
                "\"IS_SEND\" INTEGER NOT NULL ," + // 10: isSend
                "\"VOICE_TIME\" INTEGER);"); // 11: voiceTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatData entity) {
        // The statement is reused between entities and a null field skips its bind call. Without
        // clearing first, the previous entity's value would stay in that slot instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so on insert SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        Long toUserId = entity.getToUserId();
        if (toUserId != null) {
            stmt.bindLong(3, toUserId);
        }

        String userHeadPhoto = entity.getUserHeadPhoto();
        if (userHeadPhoto != null) {
            stmt.bindString(4, userHeadPhoto);
        }

        String toUserHeadPhoto = entity.getToUserHeadPhoto();
        if (toUserHeadPhoto != null) {
            stmt.bindString(5, toUserHeadPhoto);
        }

        String toUserName = entity.getToUserName();
        if (toUserName != null) {
            stmt.bindString(6, toUserName);
        }
        // Primitive fields are bound every time, in line with their NOT NULL columns.
        stmt.bindLong(7, entity.getMessageType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(9, imgUrl);
        }

        String voicePath = entity.getVoicePath();
        if (voicePath != null) {
            stmt.bindString(10, voicePath);
        }
        // true becomes 1 and false 0; reading treats any non-zero value as true.
        stmt.bindLong(11, entity.getIsSend() ? 1L: 0L);

        Long voiceTime = entity.getVoiceTime();
        if (voiceTime != null) {
            // Slot numbers are one higher than the property ordinals, so voiceTime with ordinal 11
            // goes into slot 12, the last column.
            stmt.bindLong(12, voiceTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatData entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        Long toUserId = entity.getToUserId();
        if (toUserId != null) {
            stmt.bindLong(3, toUserId);
        }

        String userHeadPhoto = entity.getUserHeadPhoto();
        if (userHeadPhoto != null) {
            stmt.bindString(4, userHeadPhoto);
        }

        String toUserHeadPhoto = entity.getToUserHeadPhoto();
        if (toUserHeadPhoto != null) {
            stmt.bindString(5, toUserHeadPhoto);
        }

        String toUserName = entity.getToUserName();
        if (toUserName != null) {
            stmt.bindString(6, toUserName);
        }
        stmt.bindLong(7, entity.getMessageType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(9, imgUrl);
        }

        String voicePath = entity.getVoicePath();
        if (voicePath != null) {
            stmt.bindString(10, voicePath);
        }
        stmt.bindLong(11, entity.getIsSend() ? 1L: 0L);

        Long voiceTime = entity.getVoiceTime();
        if (voiceTime != null) {
            stmt.bindLong(12, voiceTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. If its columns start at cursor column 5,
        // the id is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChatData readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor in property order. Nullable columns are checked with
        // isNull first, because getLong and getString alone cannot return null for a Long field.
        ChatData entity = new ChatData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // toUserId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userHeadPhoto
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // toUserHeadPhoto
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // toUserName
            cursor.getInt(offset + 6), // messageType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imgUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // voicePath
            cursor.getShort(offset + 10) != 0, // isSend
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // voiceTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatData entity, int offset) {
        // Fills an existing object in place, using the same column order as the constructor form,
        // so a caller can refresh an entity without creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setToUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUserHeadPhoto(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setToUserHeadPhoto(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setToUserName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMessageType(cursor.getInt(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImgUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVoicePath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // getShort followed by != 0 turns the stored 0 or 1 back into a boolean.
        entity.setIsSend(cursor.getShort(offset + 10) != 0);
        entity.setVoiceTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChatData entity, long rowId) {
        // The SQLite row id becomes the entity's id, so later updates or deletes of the same
        // object reach that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatData entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatData entity) {
        // False for an entity that has not been inserted and has not had an id set by hand.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to write the new key back into inserted entities
        // through updateKeyAfterInsert.
        return true;
    }
    
}
