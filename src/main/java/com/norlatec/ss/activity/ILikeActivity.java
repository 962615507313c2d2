/*
 * Queries every VideoData row whose IsLike is true and shows them in a three-column grid through
 * ILikeAdapter, which receives the query's list directly. The empty placeholder is set once from
 * the size of that query, and the list is not reloaded while the screen stays open. Tapping any
 * cell opens an ILikeTipDialog, whatever its position.
 */
package com.norlatec.ss.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlatec.ss.R;
import com.norlatec.ss.adapter.ILikeAdapter;
import com.norlatec.ss.base.BaseActivity;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.VideoData;
import com.norlatec.ss.dialog.ILikeTipDialog;
import com.satellite_socialend.greendaodb.VideoDataDao;

import java.util.List;

/**
 * 我喜欢的：已喜欢的视频排成三列，没有时显示 no_like_ll。
 */
public class ILikeActivity extends BaseActivity {
    @BindView(R.id.no_like_ll)
    LinearLayout noLikeLl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_like);
        ButterKnife.bind(this);
        List<VideoData> videoData = GreenDaoManager.getINSTANCE().getDaoSession().getVideoDataDao().queryBuilder()
                .where(VideoDataDao.Properties.IsLike.eq(true)).list();
        // Example: zero liked rows show no_like_ll, while three rows hide it and fill exactly one
        // grid row.
        noLikeLl.setVisibility(videoData.size() == 0 ? View.VISIBLE : View.GONE);
        ILikeAdapter adapter = new ILikeAdapter(R.layout.recyclerview_i_like_item, videoData);
        // With span count 3, items 0 to 2 fill the first row and item 3 starts the second.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                new ILikeTipDialog(getActivity()).show();
            }
        });
    }

    @OnClick(R.id.back_ll)
    public void onClick(View view) {
        finish();
    }
}
