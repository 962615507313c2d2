/*
 * Edits the profile and sends feedback from their own screens while a MainActivity built by
 * MyFragmentTest's seed stays open. The tests then check the stored rows and the refreshed tabs.
 * Database reset, seeding, clicks and tab lookup come from MyFragmentTest's static helpers. Blank
 * input is refused with a toast, and valid input is stored before the screen finishes.
 */
package com.norlatec.ss.activity;

import static com.norlatec.ss.fragment.MyFragmentTest.*;
import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.norlatec.ss.R;
import com.norlatec.ss.db.*;
import com.norlatec.ss.fragment.MessageFragment;
import com.norlatec.ss.fragment.MyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    @Before
    @After
    public void reset() throws Exception {
        resetDatabase();
    }

    @Test
    public void editInformationSavesAndRefreshesProfileTab() throws Exception {
        MainActivity main = seed();
        EditInformationActivity edit = Robolectric.buildActivity(EditInformationActivity.class).setup().get();
        EditText name = edit.findViewById(R.id.et_name);
        assertEquals("嘿哈", name.getText().toString());
        // A name of a single space is refused, so whitespace alone does not count as a name.
        name.setText(" ");
        click(edit.findViewById(R.id.save));
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        name.setText("小明");
        ((EditText) edit.findViewById(R.id.et_city)).setText("北京");
        click(edit.findViewById(R.id.save));
        assertTrue(edit.isFinishing());
        UserData me = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().loadAll().get(0);
        // Fields not edited here keep their seeded values, so the job stays 测试.
        assertEquals("小明 北京 测试", me.getName() + " " + me.getCity() + " " + me.getJob());
        // The profile tab of the MainActivity that is already open shows the new name without
        // being rebuilt.
        assertEquals("小明", text(tab(main, MyFragment.class), R.id.name));
    }

    @Test
    public void feedbackIsStoredAsMessageToSystemUser() throws Exception {
        MainActivity main = seed();
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(feedBack.findViewById(R.id.submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) feedBack.findViewById(R.id.feed_back_text)).setText("希望增加夜间模式");
        click(feedBack.findViewById(R.id.submit));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedBack.isFinishing());
        // Feedback becomes one chat row from ME to user 111, 系统消息, with type 1 and isSend true.
        ChatData c = GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().loadAll().get(0);
        assertEquals(ME + " 111 系统消息 1 true 希望增加夜间模式", c.getUserId() + " " + c.getToUserId() + " "
                + c.getToUserName() + " " + c.getMessageType() + " " + c.getIsSend() + " " + c.getContent());
        // The message tab of the open MainActivity lists that row.
        RecyclerView chats = tab(main, MessageFragment.class).findViewById(R.id.recyclerView);
        assertEquals(1, chats.getAdapter().getItemCount());
    }
}
