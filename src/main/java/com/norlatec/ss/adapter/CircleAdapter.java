/*
 * Binds one circle post per row: name, time, text, a circle-cropped head photo, a rounded post
 * photo and a like icon that follows isLike. Taps on the like icon, like text, more button and
 * head photo go to the adapter's child-click listener.
 */
package com.norlatec.ss.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.db.CircleData;

import java.util.List;

public class CircleAdapter extends BaseQuickAdapter<CircleData, BaseViewHolder> {

    public CircleAdapter(int layoutResId, @Nullable List<CircleData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleData item) {
        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.time,item.getTime());
        helper.setText(R.id.content,item.getContent());
        Glide.with(MyApplication.getContext()).load(item.getHead_photo()).circleCrop().into((ImageView) helper.getView(R.id.head_photo));
        // The corner radius is 10 dp converted to pixels and rounded, so density 3.0 gives 30 px
        // and 1.5 gives 15. FitCenter runs first, so the corners are cut on the scaled image.
        Glide.with(MyApplication.getContext()).load(item.getPhoto()).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new FitCenter(), new RoundedCorners(Math.round(10 * MyApplication.getContext().getResources().getDisplayMetrics().density))))).into((ImageView) helper.getView(R.id.photo));
        // Both branches set the icon, so a recycled row never keeps the previous post's like
        // state.
        if (item.getIsLike()){
            helper.setImageResource(R.id.like_img,R.drawable.circle_like_s);
        }else {
            helper.setImageResource(R.id.like_img,R.drawable.circle_like_n);
        }
        helper.addOnClickListener(R.id.like_img);
        helper.addOnClickListener(R.id.like_text);
        helper.addOnClickListener(R.id.more);
        helper.addOnClickListener(R.id.head_photo);
    }
}
