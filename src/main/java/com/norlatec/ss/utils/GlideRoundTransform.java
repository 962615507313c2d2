/*
 * Glide bitmap transformation that centre-crops the image to the target size and then rounds its
 * corners. The radius is converted from dp to pixels once, in the constructor. equals, hashCode
 * and the disk cache key all use that pixel radius together with a fixed id, so Glide reuses
 * cached results only for the same radius.
 */
package com.norlatec.ss.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the picture and rounds its corners by radius dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.norlatec.ss.utils.GlideRoundTransform";

    private final int radius;

    public GlideRoundTransform(Context context, int radius) {
        // Example: radius 8 on a screen with density 2.75 gives round(22.0) = 22 px.
        this.radius = Math.round(context.getResources().getDisplayMetrics().density * radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals, so two transforms with the same pixel radius hash alike.
        return Util.hashCode(ID.hashCode(), Util.hashCode(radius));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius is part of the key bytes, so images rounded with different radii are cached
        // separately.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
