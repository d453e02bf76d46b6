/*
 * Adapts Glide to the customer-service SDK's image-loader interface. Only asynchronous loading is
 * provided. Each request is decoded as a Bitmap into a SimpleTarget, and success or failure is
 * forwarded to the SDK's listener.
 */
package com.android.baselibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * 在线客服聊天里的图片由 Glide 加载
 */
public class GlideImageLoader implements UnicornImageLoader {

    private final Context context;

    public GlideImageLoader(Context context) {
        // The application context ties requests to the app's lifetime rather than to a screen that
        // may be destroyed.
        this.context = context.getApplicationContext();
    }

    /**
     * 不做同步加载，返回 null 时客服界面改用 loadImage
     */
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        if (width <= 0 || height <= 0) {
            // A zero or negative size means no size hint; SIZE_ORIGINAL asks Glide for the image
            // at its own dimensions.
            width = height = Target.SIZE_ORIGINAL;
        }
        Glide.with(context).load(uri).asBitmap().into(new SimpleTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The listener may be null, in which case the loaded bitmap or failure is simply
                // dropped.
                if (listener != null) {
                    listener.onLoadComplete(resource);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (listener != null) {
                    listener.onLoadFailed(e);
                }
            }
        });
    }
}
