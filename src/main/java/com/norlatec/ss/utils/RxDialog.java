package com.norlatec.ss.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.norlatec.ss.R;

/**
 * Dialog base: DialogStyle theme, and the window's layout params in mLayoutParams for subclasses to adjust.
 */
public class RxDialog extends Dialog {

    protected WindowManager.LayoutParams mLayoutParams;

    public RxDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        mLayoutParams = getWindow().getAttributes();
        mLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLayoutParams.gravity = Gravity.CENTER;
    }
}
