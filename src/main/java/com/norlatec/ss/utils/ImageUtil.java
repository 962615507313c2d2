/*
 * Builds an android.resource URI string from the package name and a resource id, so a drawable can
 * be stored as text and loaded like any other image URI.
 */
package com.norlatec.ss.utils;

import android.content.ContentResolver;
import android.content.Context;

public class ImageUtil {

    /**
     * 资源图片转成 uri 字符串，可存库并交给 Glide 加载
     */
    public static String imageTranslateUri(Context context, int resId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId;
    }
}
