/*
 * Presents video records from the local database as a swipeable card deck and shows the name of
 * the current card. A card leaving right or left stores a like or an unlike in the database, then
 * broadcasts "refresh_msg". onCreateView binds the views, finds the root activity and calls init,
 * which loads up to 100 rows in ascending Id order and hands them to InnerAdapter.
 * SwipeFlingAdapterView calls back into this class: removeFirstObjectInAdapter drops the first
 * item, onAdapterAboutToEmpty appends the whole list again, and onDataListSizeListener recomputes
 * position. The exit callbacks and the info button use position to index videoData.
 */
package com.norlatec.ss.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlatec.ss.R;
import com.norlatec.ss.activity.PlayVideoActivity;
import com.norlatec.ss.adapter.InnerAdapter;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.VideoData;
import com.norlatec.ss.flingswipe.SwipeFlingAdapterView;
import com.satellite_socialend.greendaodb.VideoDataDao;

import java.util.List;

public class IndexFragment extends Fragment implements SwipeFlingAdapterView.onFlingListener, SwipeFlingAdapterView.OnItemClickListener{

    @BindView(R.id.swipe_view)
    SwipeFlingAdapterView swipeView;
    @BindView(R.id.name)
    TextView name;
    private Activity activity;
    private InnerAdapter adapter;
    /**
     * Index into videoData of the current card; it starts at 0 and is recomputed only in
     * onDataListSizeListener.
     */
    private int position = 0;
    private List<VideoData> videoData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        ButterKnife.bind(this, view);
        activity = getActivity();
        // Same walk to the outermost activity; here it is used only to send the broadcast.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        init();
        return view;
    }

    private void init() {
        int default_count = 100;
        int default_offset = 0;
        videoData = GreenDaoManager.getINSTANCE().getDaoSession().getVideoDataDao().queryBuilder().offset(default_offset)
                .limit(default_count).orderAsc(VideoDataDao.Properties.Id).list();
        // Listeners and adapter are set only when binding found the swipe view, but the name label
        // below is set either way.
        if (swipeView != null) {
            swipeView.setIsNeedSwipe(true);
            swipeView.setFlingListener(this);
            swipeView.setOnItemClickListener(this);
            adapter = new InnerAdapter();
            swipeView.setAdapter(adapter);
            // The deck starts with one item per loaded row, in the same order as videoData, so
            // item 0 matches position 0.
            adapter.addAll(videoData);
        }
        // position is still 0 here, so the label shows the first row's name.
        name.setText(videoData.get(position).getName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.un_like, R.id.like, R.id.info})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.un_like:
                swipeView.swipeLeft();
                break;
            case R.id.like:
                swipeView.swipeRight();
                break;
            case R.id.info:
                Intent intent = new Intent(getContext(), PlayVideoActivity.class);
                // Both URLs come from the record at position, the card currently shown.
                intent.putExtra("videoUrl", videoData.get(position).getVideoUrl());
                intent.putExtra("imgUrl", videoData.get(position).getImgUrl());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void sendBroadcast(){
        Intent intent = new Intent();
        intent.setAction("refresh_msg");
        intent.putExtra("fresh", 2);
        activity.sendBroadcast(intent);
    }

    @Override
    public void removeFirstObjectInAdapter() {
        // Drops the adapter's first item, the card that has just left.
        adapter.remove(0);
    }

    @Override
    public void onLeftCardExit(Object dataObject) {
            // The card leaving is at position, so the label moves on to the next record's name
            // (the first one again after the last, as the deck cycles).
            name.setText(videoData.get((position + 1) % videoData.size()).getName());
            videoData.get(position).setIsLike(false);
            GreenDaoManager.getINSTANCE().getDaoSession().getVideoDataDao().update(videoData.get(position));
            // Broadcasts always, so the liked count also drops to 0 when no video is liked any more.
            sendBroadcast();
    }

    @Override
    public void onRightCardExit(Object dataObject) {
        // Same label step as a left exit, but the like is stored as true; for example, with 5
        // records and position 4, the label shows record 0.
        name.setText(videoData.get((position + 1) % videoData.size()).getName());
        videoData.get(position).setIsLike(true);
        GreenDaoManager.getINSTANCE().getDaoSession().getVideoDataDao().update(videoData.get(position));
        sendBroadcast();
    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
        // Refills only at exactly 2 remaining items, appending the whole list after them so the
        // deck cycles; 10 records with 2 left grow to 12.
        if (itemsInAdapter == 2){
            adapter.addAll(videoData);
        }
    }

    @Override
    public void onDataListSizeListener(int dataListSize) {
        // position counts the cards already consumed, modulo the list size as the deck is refilled
        // with the whole list. For example, 10 records with 7 left in the adapter gives position
        // 3, and 11 left after a refill gives 9.
        position = (videoData.size() - dataListSize % videoData.size()) % videoData.size();
    }

    @Override
    public void onScroll(float scrollProgressPercent, float scrollXProgress) {

    }

    @Override
    public void onItemClicked(MotionEvent event, View v, Object dataObject) {

    }
}
