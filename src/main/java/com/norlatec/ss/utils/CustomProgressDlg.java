/*
 * Small loading dialog shown with the given theme. The cancelable flag decides whether the back
 * key closes it, touches outside never close it, and its layout is set when the dialog is first
 * created.
 */
package com.norlatec.ss.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.norlatec.ss.R;

/**
 * 加载中的小弹窗
 */
public class CustomProgressDlg extends Dialog {

    public CustomProgressDlg(Context context, int theme, boolean cancelable) {
        super(context, theme);
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_progress);
        setCanceledOnTouchOutside(false);
    }
}
