/*
 * Shows one video per row as its image, loaded from imgUrl through Glide with GlideRoundTransform
 * and a value of 10. The row sets no text and registers no child click listeners, so any taps are
 * left to the adapter's item-click handling.
 */
package com.norlatec.ss.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.db.VideoData;
import com.norlatec.ss.utils.GlideRoundTransform;

import java.util.List;

public class ILikeAdapter extends BaseQuickAdapter<VideoData, BaseViewHolder> {

    public ILikeAdapter(int layoutResId, @Nullable List<VideoData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoData item) {
        Glide.with(MyApplication.getContext()).load(item.getImgUrl()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(MyApplication.getContext(), 10))).into((ImageView) helper.getView(R.id.img));
    }
}
