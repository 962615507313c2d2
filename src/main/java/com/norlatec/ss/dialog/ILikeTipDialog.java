/*
 * Shows a tip dialog. onCreate sets the dialog_i_like_tip layout and binds its click handler, and
 * tapping the know button only dismisses the dialog.
 */
package com.norlatec.ss.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlatec.ss.R;
import com.norlatec.ss.utils.RxDialog;

/**
 * 点开喜欢的视频时的提示：互相喜欢才能聊天。
 */
public class ILikeTipDialog extends RxDialog {

    public ILikeTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_i_like_tip);
        // Must follow setContentView so the know button exists when bound.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.know)
    public void onClick(View view) {
        dismiss();
    }
}
