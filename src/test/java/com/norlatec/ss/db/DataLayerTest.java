/*
 * Checks that chat rows written through ChatDataManager come back field for field, including null
 * and boolean columns, when read from a new DAO session. The GreenDaoManager singleton is cleared
 * around each test and again in reopen(), so the read cannot be served from entities cached by the
 * session that did the inserts.
 */
package com.norlatec.ss.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.satellite_socialend.greendaodb.ChatDataDao;
import com.satellite_socialend.greendaodb.DaoSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Before
    @After
    public void reset() throws Exception {
        Field f = GreenDaoManager.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        f.set(null, null);
    }

    // A new session over the same file: rows come from the database, not from the identity scope.
    private DaoSession reopen() throws Exception {
        // Dropping the singleton means the following getINSTANCE call hands out a different
        // manager, and with it a different session.
        reset();
        return GreenDaoManager.getINSTANCE().getDaoSession();
    }

    /**
     * Builds a row from user 5 to user 111 whose content depends on the type, so type 3 gives
     * "c3"; only the type, the send flag and the voice length vary between calls.
     */
    private static ChatData chat(int type, boolean isSend, Long voiceTime) {
        ChatData c = new ChatData();
        c.setUserId(5L);
        c.setToUserId(111L);
        c.setToUserName("系统消息");
        c.setMessageType(type);
        c.setContent("c" + type);
        c.setVoicePath("/v.amr");
        c.setIsSend(isSend);
        c.setVoiceTime(voiceTime);
        return c;
    }

    @Test
    public void chatDataReadsBackWhole() throws Exception {
        ChatDataManager.getINSTANCE().insert(chat(3, true, 7L));
        ChatDataManager.getINSTANCE().insert(chat(1, false, null));

        // No order is set on the query, so the index checks below rely on rows coming back in
        // insertion order: the voice row first, then the text row.
        List<ChatData> list = reopen().getChatDataDao().queryBuilder()
                .where(ChatDataDao.Properties.UserId.eq(5L))
                .where(ChatDataDao.Properties.ToUserId.eq(111L)).list();
        assertEquals(2, list.size());
        ChatData voice = list.get(0);
        assertEquals(3, voice.getMessageType());
        assertTrue(voice.getIsSend());
        assertEquals(Long.valueOf(7L), voice.getVoiceTime());
        assertEquals("系统消息", voice.getToUserName());
        assertEquals("/v.amr", voice.getVoicePath());
        ChatData text = list.get(1);
        assertEquals(1, text.getMessageType());
        assertFalse(text.getIsSend());
        // A voice length inserted as null must read back as null, not 0.
        assertNull(text.getVoiceTime());
        // imgUrl is never set by chat(), so the column stays null.
        assertNull(text.getImgUrl());
    }
}
