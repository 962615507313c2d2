/*
 * Binds one chat message per row. It picks the text, image or voice container by message type and
 * loads head photos through Glide. Text rows choose a left or right bubble from isSend. Image and
 * voice rows use only the right-side views. Clicks on the right voice area go to the adapter's
 * child-click listener.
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
import com.norlatec.ss.db.ChatData;
import com.norlatec.ss.utils.GlideRoundTransform;

import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<ChatData, BaseViewHolder> {
    public ChatAdapter(int layoutResId, @Nullable List<ChatData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatData item) {
        // Each case sets all three containers because rows are recycled and would otherwise keep
        // the visibility left by an earlier message; a type outside 1 to 3 changes nothing.
        switch (item.getMessageType()){
            case 1:
                helper.setGone(R.id.voice_ll,false);
                helper.setGone(R.id.img_ll,false);
                helper.setGone(R.id.text_ll,true);

                // A sent message shows the user's own head photo on the right, a received one
                // shows the other side's photo on the left, and the unused side is hidden.
                if (item.getIsSend()){
                    Glide.with(MyApplication.getContext()).load(item.getUserHeadPhoto()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(MyApplication.getContext(), 10))).into((ImageView) helper.getView(R.id.head_photo_right_text));
                    helper.setGone(R.id.chat_item_left_text_ll, false);
                    helper.setGone(R.id.chat_item_right_text_ll,true);
                    helper.setText(R.id.chat_text_right,item.getContent());
                }else {
                    Glide.with(MyApplication.getContext()).load(item.getToUserHeadPhoto()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(MyApplication.getContext(), 10))).into((ImageView) helper.getView(R.id.head_photo_left_text));
                    helper.setGone(R.id.chat_item_left_text_ll,true);
                    helper.setGone(R.id.chat_item_right_text_ll, false);
                    helper.setText(R.id.chat_text_left,item.getContent());

                }
                break;
            case 2:
                helper.setGone(R.id.voice_ll,false);
                helper.setGone(R.id.img_ll,true);
                helper.setGone(R.id.text_ll,false);

                Glide.with(MyApplication.getContext()).load(item.getUserHeadPhoto()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(MyApplication.getContext(), 10))).into((ImageView) helper.getView(R.id.head_photo_right_img));
                Glide.with(MyApplication.getContext()).load(item.getImgUrl()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(MyApplication.getContext(), 10))).into((ImageView) helper.getView(R.id.chat_photo));
                break;
            case 3:
                helper.setGone(R.id.voice_ll,true);
                helper.setGone(R.id.img_ll,false);
                helper.setGone(R.id.text_ll,false);
                Glide.with(MyApplication.getContext()).load(item.getUserHeadPhoto()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(MyApplication.getContext(), 10))).into((ImageView) helper.getView(R.id.head_photo_right_voice));
                // The stored time is in milliseconds and integer division truncates, so 3500
                // becomes "3s"; a null voiceTime throws when it is unboxed.
                helper.setText(R.id.echo_duration_right,item.getVoiceTime()/1000+"s");
                break;
        }

        // This runs after the switch, so it is registered on every row, including text and image
        // rows.
        helper.addOnClickListener(R.id.echo_voice_ll_right);
    }
}
