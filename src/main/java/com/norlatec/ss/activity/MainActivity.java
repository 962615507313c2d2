/*
 * Hosts four tab fragments under an EasyNavigationBar and turns the back key into a two-press
 * exit. onCreate binds the views before init, because init uses mEasyBar. The tab arrays and the
 * fragment list are matched by index, so tab i uses tabText[i], normalIcon[i], selectIcon[i] and
 * fragments.get(i). The time field holds the moment of the last back press that showed the hint.
 */
package com.norlatec.ss.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlatec.ss.R;
import com.norlatec.ss.base.BaseActivity;
import com.norlatec.ss.fragment.CircleFragment;
import com.norlatec.ss.fragment.IndexFragment;
import com.norlatec.ss.fragment.MessageFragment;
import com.norlatec.ss.fragment.MyFragment;
import com.next.easynavigation.constant.Anim;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.mEasyBar)
    EasyNavigationBar mEasyBar;

    /**
     * All three arrays and the fragment list must keep the same length and order; index 0 is the
     * first tab.
     */
    private String[] tabText = {"首页", "圈子", "消息", "我的"};
    //未选中icon
    private int[] normalIcon = {R.drawable.index_n, R.drawable.circle_n, R.drawable.message_n, R.drawable.my_n};
    //选中时icon
    private int[] selectIcon = {R.drawable.index_s, R.drawable.circle_s, R.drawable.message_s, R.drawable.my_s};

    private List<Fragment> fragments;

    /**
     * Milliseconds of the last back press that showed the hint; starting at 0 means the first
     * press always shows it.
     */
    private long time = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run after setContentView so mEasyBar can be found in the layout, and before init,
        // which uses it.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        fragments = new ArrayList<>();
        fragments.add(new IndexFragment());
        fragments.add(new CircleFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MyFragment());
        // The bar takes over switching between the fragments through the support fragment manager;
        // build applies every setting chained before it.
        mEasyBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .iconSize(20)
                .normalTextColor(Color.parseColor("#888888"))
                .selectTextColor(Color.parseColor("#FF2F57"))
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .smoothScroll(true)
                .anim(Anim.ZoomIn)
                .build();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key leads to exit, and only that key is consumed;
        // every other key, such as volume, reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //退出程序
    private void exit() {
        // A gap of exactly 2000 ms still exits. Example: presses at 10000 and 11500 differ by
        // 1500, so the second press exits. A second press at 12500 instead resets time and shows
        // the hint again.
        if ((System.currentTimeMillis() - time) > 2000) {
            time = System.currentTimeMillis();
            showToast("再点击一次退出应用程序");
        } else {
            removeALLActivity();
        }
    }

}
