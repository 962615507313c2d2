package com.norlatec.ss.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norlatec.ss.MyApplication;
import com.satellite_socialend.greendaodb.ChatDataDao;
import com.satellite_socialend.greendaodb.CircleDataDao;
import com.satellite_socialend.greendaodb.DaoMaster;
import com.satellite_socialend.greendaodb.DaoSession;
import com.satellite_socialend.greendaodb.UserDataDao;
import com.satellite_socialend.greendaodb.VideoDataDao;
import com.satellite_socialend.greendaodb.WantSeeDataDao;

import org.greenrobot.greendao.database.Database;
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
        reset();
        return GreenDaoManager.getINSTANCE().getDaoSession();
    }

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

    private static void video(long userId, boolean like) {
        VideoData v = new VideoData();
        v.setUserId(userId);
        v.setName("n" + userId);
        v.setIsLike(like);
        VideoDataManager.getINSTANCE().insert(v);
    }

    private static void circle(long circleId) {
        CircleData c = new CircleData();
        c.setCircleId(circleId);
        c.setUserId(circleId + 100);
        c.setContent("post" + circleId);
        c.setTime("10:0" + circleId);
        CircleDataManager.getINSTANCE().insert(c);
    }

    @Test
    public void chatDataReadsBackWhole() throws Exception {
        ChatDataManager.getINSTANCE().insert(chat(3, true, 7L));
        ChatDataManager.getINSTANCE().insert(chat(1, false, null));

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
        assertNull(text.getVoiceTime());
        assertNull(text.getImgUrl());
    }

    @Test
    public void screenQueriesReturnTheRightRows() throws Exception {
        UserData u = new UserData();
        u.setUserId(13352922016L);
        u.setName("嘿哈");
        u.setSex((byte) 2);
        u.setAge(23);
        u.setBirth(846124728000L);
        UserDataManager.getINSTANCE().insert(u);
        UserData other = new UserData();
        other.setUserId(111L);
        UserDataManager.getINSTANCE().insert(other);
        video(1, false);
        video(2, true);
        video(3, true);
        for (long i = 1; i <= 5; i++) circle(i);

        DaoSession s = reopen();
        List<UserData> users = s.getUserDataDao().queryBuilder()
                .where(UserDataDao.Properties.UserId.eq(13352922016L)).list();
        assertEquals(1, users.size());
        assertEquals("嘿哈", users.get(0).getName());
        assertEquals(2, users.get(0).getSex());
        assertEquals(23, users.get(0).getAge());
        assertEquals(Long.valueOf(846124728000L), users.get(0).getBirth());

        List<VideoData> liked = s.getVideoDataDao().queryBuilder()
                .where(VideoDataDao.Properties.IsLike.eq(true)).list();
        assertEquals(2, liked.size());
        assertEquals("n2", liked.get(0).getName());
        assertEquals("n3", liked.get(1).getName());

        CircleData c = s.getCircleDataDao().queryBuilder()
                .where(CircleDataDao.Properties.CircleId.eq(4L)).list().get(0);
        assertEquals("post4", c.getContent());
        assertEquals(Long.valueOf(104L), c.getUserId());

        List<CircleData> page = s.getCircleDataDao().queryBuilder()
                .offset(2).limit(2).orderAsc(CircleDataDao.Properties.Id).list();
        assertEquals(2, page.size());
        assertEquals(Long.valueOf(3L), page.get(0).getCircleId());
        assertEquals(Long.valueOf(4L), page.get(1).getCircleId());
    }

    @Test
    public void updateOfLoadedRowPersists() throws Exception {
        video(1, false);
        circle(9);
        WantSeeData w = new WantSeeData();
        w.setUserId(5L);
        w.setDistance(30);
        w.setSex_index(2);
        w.setMinAge(20);
        w.setMaxAge(28);
        w.setIsOpen(true);
        WantSeeDataManager.getINSTANCE().insert(w);

        DaoSession s = reopen();
        VideoData v = s.getVideoDataDao().queryBuilder()
                .orderAsc(VideoDataDao.Properties.Id).list().get(0);
        v.setIsLike(true);
        s.getVideoDataDao().update(v);
        CircleData c = s.getCircleDataDao().queryBuilder()
                .where(CircleDataDao.Properties.CircleId.eq(9L)).list().get(0);
        c.setIsLike(true);
        s.getCircleDataDao().update(c);
        WantSeeData f = s.getWantSeeDataDao().queryBuilder()
                .where(WantSeeDataDao.Properties.UserId.eq(5L)).list().get(0);
        f.setDistance(50);
        f.setSex_index(3);
        f.setMinAge(18);
        f.setMaxAge(30);
        f.setIsOpen(false);
        s.getWantSeeDataDao().update(f);

        s = reopen();
        assertEquals(1, s.getVideoDataDao().queryBuilder()
                .where(VideoDataDao.Properties.IsLike.eq(true)).list().size());
        assertTrue(s.getCircleDataDao().queryBuilder()
                .where(CircleDataDao.Properties.CircleId.eq(9L)).list().get(0).getIsLike());
        WantSeeData saved = s.getWantSeeDataDao().loadAll().get(0);
        assertEquals(50, saved.getDistance());
        assertEquals(3, saved.getSex_index());
        assertEquals(18, saved.getMinAge());
        assertEquals(30, saved.getMaxAge());
        assertFalse(saved.getIsOpen());
    }

    @Test
    public void devOpenHelperUpgradeRecreatesEmptyTables() throws Exception {
        video(1, true);
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApplication.getContext(), "wx100_77-db");
        Database db = helper.getWritableDb();
        helper.onUpgrade(db, 1, 2);

        DaoSession s = reopen();
        assertEquals(0, s.getVideoDataDao().count());
        video(2, false);
        assertEquals(1, s.getVideoDataDao().count());
    }
}
