/*
 * Scales a bitmap into a new bitmap of the target size by drawing it through a matrix that scales
 * and then centres it.
 */
package com.didi.sdk.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.widget.ImageView;

/**
 * Bitmap scaling.
 */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    /**
     * Draws src into a width x height bitmap: CENTER_CROP fills it and cuts the overflow, FIT_XY
     * stretches, any other type fits the whole image inside. recycle frees src afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap src, float width, float height, ImageView.ScaleType type, boolean recycle) {
        // Rounded and kept at least 1 because createBitmap rejects zero sizes.
        int w = Math.max(1, Math.round(width));
        int h = Math.max(1, Math.round(height));
        float sx = w / (float) src.getWidth();
        float sy = h / (float) src.getHeight();
        if (type != ImageView.ScaleType.FIT_XY) {
            sx = sy = type == ImageView.ScaleType.CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
        }
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy);
        // For a 200x100 source into 100x100, CENTER_CROP uses scale 1 and shifts x by -50, cutting
        // 50 pixels from each side; the fitting case uses 0.5 and shifts y down by 25.
        matrix.postTranslate((w - src.getWidth() * sx) / 2f, (h - src.getHeight() * sy) / 2f);
        // Sources whose config is unknown are drawn into ARGB_8888.
        Bitmap out = Bitmap.createBitmap(w, h, src.getConfig() != null ? src.getConfig() : Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(src, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        if (recycle && out != src) {
            src.recycle();
        }
        return out;
    }
}
