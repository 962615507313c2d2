package com.norlatec.ss.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.db.ChatData;

import java.util.List;

/**
 * Each row is one conversation, passed as a list of its messages. The row shows the latest
 * message.
 */
public class AllChatAdapter extends BaseQuickAdapter<List<ChatData>, BaseViewHolder> {

    public AllChatAdapter(int layoutResId, @Nullable List<List<ChatData>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<ChatData> item) {
        // The latest message is the last one; the list itself is left in query order, so a
        // row that is bound again still shows the same message. An empty list makes get() throw.
        ChatData latest = item.get(item.size() - 1);
        Glide.with(MyApplication.getContext()).load(latest.getToUserHeadPhoto()).apply(new RequestOptions().transform(new CircleCrop())).into((ImageView) helper.getView(R.id.head_photo));
        helper.setText(R.id.name,latest.getToUserName());
        // Types follow ChatData: 1 text, 2 image, 3 voice. Any other type leaves the content text
        // as it was.
        switch (latest.getMessageType()){
            case 1:
                helper.setText(R.id.content,latest.getContent());
                break;
            case 2:
                helper.setText(R.id.content,"图片");
                break;
            case 3:
                helper.setText(R.id.content,"语音");
                break;
        }
    }
}
