/*
 * Starts either the camera or the document picker for one image, using request codes 5001 and
 * 5002. The camera path first inserts an empty JPEG entry into the shared MediaStore and keeps its
 * Uri in the static imageUriFromCamera, which the result handler has to read back. Each call
 * overwrites that field, so only the most recent capture can be found.
 */
package com.norlatec.ss.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 拍照 / 从相册选图。拍照的图片写到 imageUriFromCamera，结果在 onActivityResult 的 5001 里读它；选图的 Uri 在 5002 的 data 里。
 */
public class RxPhotoTool {
    public static final int GET_IMAGE_BY_CAMERA = 5001;
    public static final int GET_IMAGE_FROM_PHONE = 5002;
    public static Uri imageUriFromCamera;

    public static void openCameraImage(Activity activity) {
        // 相机应用只能写入别人给它的 content Uri（targetSdk 24 起不能传 file Uri），所以在媒体库里建一张图片
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The new row gets a timestamped display name; the camera app later writes the photo into
        // it through EXTRA_OUTPUT.
        imageUriFromCamera = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        activity.startActivityForResult(intent, GET_IMAGE_BY_CAMERA);
    }

    public static void openLocalImage(Activity activity) {
        // OPEN_DOCUMENT 给出可长期保留的读权限，聊天记录里的图片以后还能打开
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Restricts the picker to image MIME types; CATEGORY_OPENABLE limits it to items that can
        // be opened as streams.
        intent.setType("image/*");
        activity.startActivityForResult(intent, GET_IMAGE_FROM_PHONE);
    }
}
