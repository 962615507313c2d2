/*
 * Backs the swipe card stack with an in-memory VideoData list. addAll and remove change the list
 * and then notify observers. getView inflates an item_card view or reuses the given one, and loads
 * the item's image URL into it with Glide.
 */
package com.norlatec.ss.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.db.VideoData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The cards of the index swiper: each shows one video's cover image.
 */
public class InnerAdapter extends BaseAdapter {

    private final List<VideoData> objs = new ArrayList<>();

    public void addAll(Collection<VideoData> collection) {
        objs.addAll(collection);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        objs.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return objs.size();
    }

    @Override
    public VideoData getItem(int position) {
        return objs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so every id after a removed item shifts down by one.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a passed-in view when given; the card stack always passes null, so each call
        // inflates.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        }
        ImageView cover = convertView.findViewById(R.id.card_img);
        // Uses the application context, so the image request is not bound to any activity's
        // lifecycle.
        Glide.with(MyApplication.getContext()).load(getItem(position).getImgUrl()).into(cover);
        return convertView;
    }
}
