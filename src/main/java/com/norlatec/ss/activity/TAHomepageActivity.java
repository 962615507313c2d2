/*
 * Shows another user's profile and circle posts from the local greenDAO session, keyed by the
 * toUserId intent extra. onCreate binds the views and calls init(). init() loads the user row into
 * the header and label views, then lists that user's posts in a CircleAdapter. Row taps change
 * likes, open the report dialog or open CircleItemInfoActivity. onRestart redraws the rows, and
 * the header buttons go back, report or open ChatActivity for the same user.
 */
package com.norlatec.ss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlatec.ss.R;
import com.norlatec.ss.adapter.CircleAdapter;
import com.norlatec.ss.base.BaseActivity;
import com.norlatec.ss.db.CircleData;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.UserData;
import com.norlatec.ss.utils.ReportDialog;
import com.norlatec.ss.utils.SpacesItemDecoration;
import com.satellite_socialend.greendaodb.CircleDataDao;
import com.satellite_socialend.greendaodb.UserDataDao;

import java.util.List;

/**
 * Another user's homepage (extra toUserId): profile, labels and their circle posts, newest first.
 */
public class TAHomepageActivity extends BaseActivity {

    @BindView(R.id.head_photo)
    ImageView headPhoto;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex_age)
    TextView sexAge;
    @BindView(R.id.label_one)
    TextView labelOne;
    @BindView(R.id.label_two)
    TextView labelTwo;
    @BindView(R.id.label_three)
    TextView labelThree;
    @BindView(R.id.label_four)
    TextView labelFour;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set once in init() and reused by the chat button; it is 0 when the extra is missing.
     */
    private Long toUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ta_homepage);
        // Binding must follow setContentView and precede init(), which writes into the bound
        // views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Only the first matching user row is used; if no row has this id, get(0) throws
        // IndexOutOfBoundsException during onCreate.
        toUserId = getIntent().getLongExtra("toUserId", 0);
        UserData userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder()
                .where(UserDataDao.Properties.UserId.eq(toUserId)).list().get(0);
        Glide.with(this).load(userData.getHead_photo()).circleCrop().into(headPhoto);
        name.setText(userData.getName());
        // A sex of 1 shows 男 and any other value 女, followed by the age, e.g. sex 1 and age 23
        // give "男 23".
        sexAge.setText((userData.getSex() == 1 ? "男 " : "女 ") + userData.getAge());
        labelOne.setText(userData.getConstellation());
        labelTwo.setText(userData.getCity());
        labelThree.setText(userData.getJob());
        labelFour.setText(userData.getSchool());

        // Declared final so the listeners below can read it; ordering by the auto-increment id
        // descending puts the most recently stored post first.
        final List<CircleData> circleData = GreenDaoManager.getINSTANCE().getDaoSession().getCircleDataDao().queryBuilder()
                .where(CircleDataDao.Properties.UserId.eq(toUserId)).orderDesc(CircleDataDao.Properties.Id).list();
        CircleAdapter adapter = new CircleAdapter(R.layout.recyclerview_circler_item, circleData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, 15));
        // The rows act as in the circle tab: the heart toggles and stores the like (and has the
        // circle tab reload), ··· reports, a tap opens the post.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.like_img:
                    case R.id.like_text:
                        // Flips the cached entity itself, so the adapter's list sees the new flag,
                        // then writes it back with update, which matches the row by its id key.
                        circleData.get(position).setIsLike(!circleData.get(position).getIsLike());
                        GreenDaoManager.getINSTANCE().getDaoSession().getCircleDataDao().update(circleData.get(position));
                        // Rebinds only this row rather than the whole list.
                        adapter.notifyItemChanged(position);
                        sendBroadcast(new Intent("refresh_circle"));
                        break;
                    case R.id.more:
                        new ReportDialog(getActivity()).show();
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CircleItemInfoActivity.class);
                // Passes the post's circleId, not the local row id.
                intent.putExtra("circleId", circleData.get(position).getCircleId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The rows hold the session's cached posts, which the detail screen updates in place.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * All three ids reach this one method and are told apart by view id.
     */
    @OnClick({R.id.back_ll, R.id.more, R.id.chat_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.more:
                new ReportDialog(getActivity()).show();
                break;
            case R.id.chat_btn:
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("toUserId", toUserId);
                startActivity(intent);
                break;
        }
    }
}
