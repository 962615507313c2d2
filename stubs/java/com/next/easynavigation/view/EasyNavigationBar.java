// Stand-in for the bottom tab bar library: the builder calls MainActivity makes. build() shows the
// fragments in a content area above a row of tabs (icon + title) and switches them on a tab click.
package com.next.easynavigation.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.next.easynavigation.constant.Anim;

import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    private String[] titleItems;
    private int[] normalIconItems;
    private int[] selectIconItems;
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;
    private int iconSize = 20;
    private int normalTextColor;
    private int selectTextColor;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
    private Anim anim;
    private ImageView[] icons;
    private TextView[] titles;
    private int current = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Icon size in dp. */
    public EasyNavigationBar iconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar scaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** Tabs are shown and hidden in place, so there is no page scroll to smooth. */
    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        return this;
    }

    public EasyNavigationBar anim(Anim anim) {
        this.anim = anim;
        return this;
    }

    /**
     * The library pages its fragments with a ViewPager. This stub instead adds every fragment to
     * one FrameLayout at build time, hidden, and select() then hides the current one and shows the
     * chosen one. All fragments therefore stay added for the life of the bar.
     */
    public void build() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        FrameLayout content = new FrameLayout(getContext());
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout row = new LinearLayout(getContext());
        row.setBackgroundColor(0xFFFFFFFF);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        icons = new ImageView[titleItems.length];
        titles = new TextView[titleItems.length];
        for (int i = 0; i < titleItems.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, (int) (5 * density), 0, (int) (5 * density));
            icons[i] = new ImageView(getContext());
            icons[i].setScaleType(scaleType);
            tab.addView(icons[i], new LayoutParams((int) (iconSize * density), (int) (iconSize * density)));
            titles[i] = new TextView(getContext());
            titles[i].setText(titleItems[i]);
            // The tab text size is fixed at 12sp here, whereas the library's builder lets the
            // caller set it.
            titles[i].setTextSize(12);
            titles[i].setGravity(Gravity.CENTER);
            tab.addView(titles[i]);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            row.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentList) {
            transaction.add(content.getId(), fragment).hide(fragment);
        }
        transaction.commit();
        select(0);
    }

    private void select(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (current >= 0) {
            transaction.hide(fragmentList.get(current));
        }
        transaction.show(fragmentList.get(index)).commit();
        current = index;
        for (int i = 0; i < icons.length; i++) {
            icons[i].setImageResource(i == index ? selectIconItems[i] : normalIconItems[i]);
            titles[i].setTextColor(i == index ? selectTextColor : normalTextColor);
        }
        if (anim == Anim.ZoomIn) {
            ScaleAnimation zoom = new ScaleAnimation(0.6f, 1f, 0.6f, 1f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            zoom.setDuration(200);
            icons[index].startAnimation(zoom);
        }
    }
}
