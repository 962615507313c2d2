/*
 * Full-width bottom sheet with user agreement, log out and cancel entries, anchored by changing
 * the layout params inherited from RxDialog. The ButterKnife binding sends all three clicks to
 * onClick. Logging out clears the stored login preferences, closes the app's activities through
 * the application object, and opens the registration screen.
 */
package com.norlatec.ss.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.activity.RegisterActivity;
import com.norlatec.ss.activity.WebViewActivity;

/**
 * 设置弹框（底部）：用户协议、退出登录、取消
 */
public class BottomDialog extends RxDialog {
    private Activity activity;

    public BottomDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom);
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        // Binding runs after setContentView because the binding looks the ids up in the window's
        // decor view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.agreement, R.id.log_out, R.id.cancel})
    public void onClick(View view) {
        // Dismissing before the switch means the cancel entry needs no case of its own.
        dismiss();
        switch (view.getId()) {
            case R.id.agreement:
                Intent intent = new Intent(activity, WebViewActivity.class);
                // Opens the agreement page bundled in the app's assets in the in-app web view,
                // with the title shown for it.
                intent.putExtra("url", "file:///android_asset/agreement.html");
                intent.putExtra("title", "用户协议");
                activity.startActivity(intent);
                break;
            case R.id.log_out:
                // clear().apply() removes every key in that preferences file and writes to disk in
                // the background, so the login state is gone before the registration screen shows.
                activity.getSharedPreferences("77login_state", Activity.MODE_PRIVATE).edit().clear().apply();
                ((MyApplication) activity.getApplication()).removeALLActivity();
                activity.startActivity(new Intent(activity, RegisterActivity.class));
                break;
        }
    }
}
