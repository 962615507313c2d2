/*
 * Full-width bottom dialog offering camera, gallery or cancel. The camera and gallery choices
 * start the matching RxPhotoTool activity-for-result on the given activity, and every click then
 * closes the dialog. Listeners are attached in the constructor with findViewById, right after the
 * content view is set.
 */
package com.norlatec.ss.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.norlatec.ss.R;

/**
 * 底部弹窗：拍照 / 从相册选择 / 取消。结果回到 activity 的 onActivityResult（见 RxPhotoTool）。
 */
public class DialogChooseImage extends RxDialog implements View.OnClickListener {
    private Activity activity;

    public DialogChooseImage(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_choose_image);
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        findViewById(R.id.choose_camera).setOnClickListener(this);
        findViewById(R.id.choose_gallery).setOnClickListener(this);
        findViewById(R.id.choose_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_camera:
                // The picked image is not delivered to this dialog; it arrives later in the
                // activity's onActivityResult.
                RxPhotoTool.openCameraImage(activity);
                break;
            case R.id.choose_gallery:
                RxPhotoTool.openLocalImage(activity);
                break;
        }
        // Runs for all three buttons, so cancel needs no case.
        dismiss();
    }
}
