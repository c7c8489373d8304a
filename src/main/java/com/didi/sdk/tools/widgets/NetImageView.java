/*
 * ImageView that downloads and decodes a URL on a shared worker pool, then posts the bitmap back
 * to the view's thread. The url field records the latest request, and the posted step compares
 * against it, so a slow earlier download cannot replace a newer picture; a download or decode that
 * fails leaves the current image in place.
 */
package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An ImageView that loads its picture from a URL off the main thread; the last URL set wins.
 */
public class NetImageView extends ImageView {
    /**
     * Static, so every instance shares these two workers and further requests wait in the queue.
     */
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private String url;

    public NetImageView(Context context) {
        super(context);
    }

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(String imageUrl) {
        setImageUrl(imageUrl);
    }

    public void setImageUrl(String imageUrl) {
        url = imageUrl;
        // Because url is already set to the empty value, any download still in flight fails the
        // equality check and drops its result.
        if (TextUtils.isEmpty(imageUrl)) {
            setImageDrawable(null);
            return;
        }
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(imageUrl).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // a picture that can't be had leaves the view as it is
            }
            Bitmap result = bitmap;
            post(() -> {
                if (result != null && imageUrl.equals(url)) {
                    setImageBitmap(result);
                }
            });
        });
    }
}
