/*
 * Shows the logged-in user's name, round head photo and a summary of the distance and age range
 * they want to see, all read from the local database. Its rows open the profile, edit, feedback
 * and settings screens. onCreateView binds the views, resolves the top-level activity, registers
 * for "refresh_my" broadcasts and calls init. The receiver reloads only the name and photo, and
 * registration lasts from view creation until onDestroyView.
 */
package com.norlatec.ss.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.activity.EditInformationActivity;
import com.norlatec.ss.activity.FeedBackActivity;
import com.norlatec.ss.activity.MyHomePageActivity;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.UserData;
import com.norlatec.ss.db.WantSeeData;
import com.norlatec.ss.dialog.WantSeeDialog;
import com.norlatec.ss.utils.BottomDialog;
import com.satellite_socialend.greendaodb.UserDataDao;
import com.satellite_socialend.greendaodb.WantSeeDataDao;

import java.util.Objects;

public class MyFragment extends Fragment {
    @BindView(R.id.head_photo)
    ImageView headPhoto;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.want_see_text)
    TextView wantSeeText;

    private UserData userData;
    private Activity activity;
    private WantSeeData wantSeeData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        // activity must be set before init, because getUserId reads preferences through it.
        activity = this.getActivity();
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        IntentFilter intentFilter = new IntentFilter("refresh_my");
        activity.registerReceiver(broadcastReceiver, intentFilter);
        init();
        return view;
    }

    private void init() {
        // get(0) throws IndexOutOfBoundsException when no row matches the stored id, so a user row
        // and a want-see row must exist before this screen opens.
        userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder().where(UserDataDao.Properties.UserId.eq(getUserId())).list().get(0);
        wantSeeData = GreenDaoManager.getINSTANCE().getDaoSession().getWantSeeDataDao().queryBuilder().where(WantSeeDataDao.Properties.UserId.eq(getUserId())).list().get(0);
        // Example: distance 10, minAge 18 and maxAge 30 produce "10公里，18-30岁".
        wantSeeText.setText(wantSeeData.getDistance() + "公里，" + wantSeeData.getMinAge() + "-" + wantSeeData.getMaxAge() + "岁");
        name.setText(userData.getName());
        Glide.with(MyApplication.getContext())
                .load(userData.getHead_photo())
                .circleCrop()
                .into(headPhoto);
    }

    private Long getUserId() {
        // Reads 0 when no id has been saved under "phone"; init's queries then match only rows
        // whose user id is 0.
        SharedPreferences sp = activity.getSharedPreferences("77login_state", Context.MODE_PRIVATE);
        return sp.getLong("phone", 0);
    }

    /**
     * Every id listed here must exist in the layout, because the binding looks each one up as
     * required.
     */
    @OnClick({R.id.head_photo_rl,R.id.person_ll, R.id.want_see_ll, R.id.new_hand_ll, R.id.feed_back_ll, R.id.setting_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_photo_rl:
                startActivity(new Intent(getContext(), MyHomePageActivity.class));
                break;
            case R.id.person_ll:
                startActivity(new Intent(getContext(), EditInformationActivity.class));
                break;
            case R.id.want_see_ll:
                // The dialog hands back ready-made text, which replaces the summary directly
                // without reloading from the database.
                WantSeeDialog dialog = new WantSeeDialog(activity);
                dialog.setOnConfirmClickListener(new WantSeeDialog.OnConfirmClickListener() {
                    @Override
                    public void confirmClick(String text) {
                        wantSeeText.setText(text);
                    }
                });
                dialog.show();
                break;
            // Bound like the other rows, but a click here does nothing.
            case R.id.new_hand_ll:
                break;
            case R.id.feed_back_ll:
                startActivity(new Intent(getContext(), FeedBackActivity.class));
                break;
            case R.id.setting_ll:
                new BottomDialog(activity).show();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered again when the view is created again.
        activity.unregisterReceiver(broadcastReceiver);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "refresh_my")) {
                // Same lookup and precondition as init. The want-see summary is not refreshed
                // here.
                userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder().where(UserDataDao.Properties.UserId.eq(getUserId())).list().get(0);
                name.setText(userData.getName());
                Glide.with(MyApplication.getContext())
                        .load(userData.getHead_photo())
                        .circleCrop()
                        .into(headPhoto);
            }
        }
    };

}
