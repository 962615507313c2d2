/*
 * Shows the logged-in user's chat conversations, plus a count and cover image of liked videos, all
 * read from the local database. onCreateView binds the views, finds the top-level activity,
 * registers a receiver for "refresh_msg" broadcasts on it, and then calls init. init loads the
 * data, groups the messages into conversations and builds the list. The receiver reloads either
 * the conversations or the like summary depending on its "fresh" extra, and it reuses the list
 * objects the adapter already holds. The receiver stays registered from view creation until
 * onDestroy.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.activity.ChatActivity;
import com.norlatec.ss.activity.ILikeActivity;
import com.norlatec.ss.adapter.AllChatAdapter;
import com.norlatec.ss.db.ChatData;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.UserData;
import com.norlatec.ss.db.VideoData;
import com.norlatec.ss.utils.GlideRoundTransform;
import com.norlatec.ss.utils.SpacesItemDecoration;
import com.satellite_socialend.greendaodb.ChatDataDao;
import com.satellite_socialend.greendaodb.UserDataDao;
import com.satellite_socialend.greendaodb.VideoDataDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MessageFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.i_like_num)
    TextView i_like_num;
    @BindView(R.id.i_like)
    ImageView i_like;
    private List<UserData> userData;
    private List<VideoData> videoData;
    private Activity activity;
    /**
     * Conversations shown by the adapter, one inner list per chat partner, ordered newest-first by
     * init or the receiver.
     */
    private ArrayList<List<ChatData>> adapterList = new ArrayList<>();
    private List<ChatData> allChatList;
    private AllChatAdapter adapter;
    private Map<String, List<ChatData>> chatMap;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, view);
        activity = getActivity();
        // Walks up to the outermost activity and keeps it in the field, so that registration here
        // and the unregister in onDestroy use the same object.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        IntentFilter intentFilter = new IntentFilter("refresh_msg");
        activity.registerReceiver(broadcastReceiver, intentFilter);
        init();
        return view;
    }

    private void init() {
        // The liked-video query is the only one of these three that is not filtered by the stored
        // user id.
        userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder().where(UserDataDao.Properties.UserId.eq(getUserId())).list();
        allChatList = GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().queryBuilder().where(ChatDataDao.Properties.UserId.eq(getUserId())).list();
        videoData = GreenDaoManager.getINSTANCE().getDaoSession().getVideoDataDao().queryBuilder().where(VideoDataDao.Properties.IsLike.eq(true)).list();
        // Example: three liked rows give the text "3". The cover comes from the first row the
        // query returned; with no rows, the image view keeps whatever it already showed.
        i_like_num.setText(videoData.size() + "");
        if (videoData.size() != 0) {
            Glide.with(MyApplication.getContext())
                    .load(videoData.get(0).getImgUrl())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(MyApplication.getContext(), 20))).into(i_like);
        }
        //将消息表重新分组，按照发送对象
        chatMap = getListGroup(allChatList);

        // The fragment can outlive its view, so a second init() starts from an empty list.
        adapterList.clear();
        for (Map.Entry<String, List<ChatData>> entry : chatMap.entrySet()) {
            adapterList.add(entry.getValue());
        }
        // Orders conversations by the id of each group's first message, and reverse then makes the
        // order descending. For example, groups whose first ids are 3, 7 and 5 end up as 7, 5, 3.
        // Every group holds at least one message, so get(0) always has an element.
        Collections.sort(adapterList, new Comparator<List<ChatData>>() {
            @Override
            public int compare(List<ChatData> o1, List<ChatData> o2) {
                return o1.get(0).getId().compareTo(o2.get(0).getId());
            }
        });
        Collections.reverse(adapterList);
        adapter = new AllChatAdapter(R.layout.recyclerview_message_item, adapterList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, 8));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ChatActivity.class);
                // position indexes adapterList, the list the adapter shows. The partner id comes
                // from that group's first message.
                intent.putExtra("toUserId", adapterList.get(position).get(0).getToUserId());
                activity.startActivity(intent);
            }
        });
    }

    /**
     * The view binding routes clicks here; any other id falls through the switch with no action.
     * The second row only shows a toast.
     */
    @OnClick({R.id.i_like_rl, R.id.like_me_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.i_like_rl:
                startActivity(new Intent(getContext(), ILikeActivity.class));
                break;
            case R.id.like_me_rl:
                Toast.makeText(getContext(), "暂时还没有人喜欢你哦~", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Groups messages by recipient name in a HashMap, so group order is arbitrary until the caller
     * sorts it, while messages inside a group keep their order from chatList. Example: names A, B,
     * A give {A: [m1, m3], B: [m2]}. A null name is a valid HashMap key and forms its own group,
     * and an empty input yields an empty map.
     */
    private static Map<String, List<ChatData>> getListGroup(List<ChatData> chatList) {
        Map<String, List<ChatData>> listGroup = new HashMap<>();
        for (int i = 0; i < chatList.size(); i++) {
            ChatData data = chatList.get(i);
            if (!listGroup.containsKey(data.getToUserName())) {
                List<ChatData> newList = new ArrayList<>();
                newList.add(data);
                listGroup.put(data.getToUserName(), newList);
            } else {
                listGroup.get(data.getToUserName()).add(data);
            }
        }
        return listGroup;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private Long getUserId() {
        // The id is stored under "phone" and reads 0 when nothing has been saved.
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("77login_state", Context.MODE_PRIVATE);
        return sp.getLong("phone", 0);
    }

    /**
     * Registered without a handler, so onReceive runs on the main thread and may touch the views
     * directly.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "refresh_msg")) {
                // A missing "fresh" extra reads as 0, and any value other than 1 or 2 matches no
                // case and changes nothing. Case 1 repeats init's grouping and sorting; case 2
                // repeats its like summary.
                switch (intent.getIntExtra("fresh",0)){
                    case 1:
                        // Refilled in place because the adapter holds adapterList;
                        // notifyDataSetChanged then shows the new contents.
                        allChatList.clear();
                        chatMap.clear();
                        adapterList.clear();
                        allChatList.addAll(GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().queryBuilder().where(ChatDataDao.Properties.UserId.eq(getUserId())).list());
                        chatMap = getListGroup(allChatList);
                        for (Map.Entry<String, List<ChatData>> entry : chatMap.entrySet()) {
                            adapterList.add(entry.getValue());
                        }
                        Collections.sort(adapterList, new Comparator<List<ChatData>>() {
                            @Override
                            public int compare(List<ChatData> o1, List<ChatData> o2) {
                                return o1.get(0).getId().compareTo(o2.get(0).getId());
                            }
                        });
                        Collections.reverse(adapterList);
                        adapter.notifyDataSetChanged();
                        break;
                    case 2:
                        videoData = GreenDaoManager.getINSTANCE().getDaoSession().getVideoDataDao().queryBuilder().where(VideoDataDao.Properties.IsLike.eq(true)).list();
                        i_like_num.setText(videoData.size() + "");
                        if (videoData.size() != 0) {
                            Glide.with(MyApplication.getContext())
                                    .load(videoData.get(0).getImgUrl())
                                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(MyApplication.getContext(), 20))).into(i_like);
                        }
                        break;
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must unregister from the same top-level activity used by registerReceiver in
        // onCreateView, which is why the field holds that activity.
        activity.unregisterReceiver(broadcastReceiver);
    }
}
