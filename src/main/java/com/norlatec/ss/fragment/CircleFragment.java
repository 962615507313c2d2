/*
 * Shows a vertical list of circle posts loaded from the local greenDAO database and reloads it
 * when a "refresh_circle" broadcast reaches the top-level activity. onCreateView binds the views,
 * finds the root activity, registers the receiver and then calls init, which fills circleData and
 * builds the adapter over that same list. The receiver and every click listener read the shared
 * circleData list by adapter position, so refreshes refill it in place. The receiver is
 * unregistered in onDestroy on the same root activity.
 */
package com.norlatec.ss.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlatec.ss.R;
import com.norlatec.ss.activity.CircleItemInfoActivity;
import com.norlatec.ss.activity.ReleaseCircleActivity;
import com.norlatec.ss.activity.TAHomepageActivity;
import com.norlatec.ss.adapter.CircleAdapter;
import com.norlatec.ss.db.CircleData;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.utils.ReportDialog;
import com.norlatec.ss.utils.SpacesItemDecoration;
import com.satellite_socialend.greendaodb.CircleDataDao;

import java.util.List;
import java.util.Objects;

/**
 * Lists circle posts from the local database. The 100 rows with the highest Ids are shown, the
 * highest on top.
 */
public class CircleFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView and null before it, so init has to run after
     * binding.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The same list instance the adapter was constructed with; refreshes clear and refill it
     * rather than assigning a new list.
     */
    private List<CircleData> circleData;
    private CircleAdapter adapter;
    /**
     * The outermost activity, found in onCreateView; the receiver is registered and unregistered
     * on it, and the report dialog uses it as its context.
     */
    private Activity activity;
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Objects.equals(action, "refresh_circle")) {
                // Emptying and refilling keeps the list object the adapter holds, so
                // notifyDataSetChanged shows the new rows; assigning a fresh list to the field
                // would leave the adapter on the old one.
                circleData.clear();
                int default_count = 100;
                int default_offset = 0;
                circleData.addAll(GreenDaoManager.getINSTANCE().getDaoSession().getCircleDataDao().queryBuilder()
                        .offset(default_offset).limit(default_count).orderDesc(CircleDataDao.Properties.Id).list());
                // The query returns the newest posts, highest Id first. For example, Ids 1, 2, 3
                // are shown as 3, 2, 1.
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_circle, container, false);
        ButterKnife.bind(this,view);
        activity = getActivity();
        // Walks getParent up to the outermost activity, so registration here and unregistration in
        // onDestroy use one and the same activity object.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_circle");
        activity.registerReceiver(broadcastReceiver, filter);
        // Runs after ButterKnife.bind because it configures recyclerView.
        init();
        return view;
    }

    private void init() {
        int default_count = 100;
        int default_offset = 0;
        circleData = GreenDaoManager.getINSTANCE().getDaoSession().getCircleDataDao().queryBuilder().offset(default_offset)
                .limit(default_count).orderDesc(CircleDataDao.Properties.Id).list();
        // The adapter wraps circleData directly, so positions passed to the listeners below index
        // this list.
        adapter = new CircleAdapter(R.layout.recyclerview_circler_item, circleData);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, 15));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.head_photo:
                        Intent intent = new Intent(getContext(), TAHomepageActivity.class);
                        intent.putExtra("toUserId", circleData.get(position).getUserId());
                        startActivity(intent);
                        break;
                    case R.id.like_img:
                    case R.id.like_text:
                        // Swaps the icon of the visible row directly, without notifying the
                        // adapter, while the flag on the data object is flipped to match.
                        ImageView imageView = (ImageView) adapter.getViewByPosition(recyclerView, position, R.id.like_img);
                        if (circleData.get(position).getIsLike()) {
                            imageView.setImageResource(R.drawable.circle_like_n);
                            circleData.get(position).setIsLike(false);
                        } else {
                            imageView.setImageResource(R.drawable.circle_like_s);
                            circleData.get(position).setIsLike(true);
                        }
                        // Writes the toggled flag back to the database row, so the next query,
                        // such as the one after a refresh broadcast, returns it.
                        GreenDaoManager.getINSTANCE().getDaoSession().getCircleDataDao().update(circleData.get(position));
                        break;
                    case R.id.more:
                        ReportDialog reportDialog = new ReportDialog(activity);
                        reportDialog.show();
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), CircleItemInfoActivity.class);
                // The detail screen gets the post's circleId, not the database row Id used for
                // ordering.
                intent.putExtra("circleId", circleData.get(position).getCircleId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters on the root activity stored in onCreateView, the one the receiver was
        // registered on.
        activity.unregisterReceiver(broadcastReceiver);
    }

    @OnClick(R.id.release)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.release:
                Intent intent = new Intent(getContext(), ReleaseCircleActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
