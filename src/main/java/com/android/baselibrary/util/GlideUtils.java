/*
 * Loads network images into ImageViews through Glide, with optional rounding and cropping. Every
 * public method goes through load. load drops the request when the Context is unusable or the view
 * is null. Otherwise it builds a bitmap request or a drawable request depending on loadType,
 * applying placeholder, error image, disk strategy, transformations and dontAnimate in the same
 * order on both branches. Shapes come from RoundTransformation, whose three flags choose between a
 * circle, plain rounded corners, centre-cropped rounded corners and top-only corners. A single
 * shared instance comes from getInstance.
 */
package com.android.baselibrary.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * 网络图片加载（Glide）。
 * <p>
 * loadType 为 LOAD_BITMAP 时按静态图加载；其它值（""、null）按 Glide 默认方式加载，动图会播放。
 * placeholderId 为加载中显示的图，errorId 为地址为空或加载失败时显示的图，0 表示不显示。
 * 圆角半径的单位是 dp。
 */
public class GlideUtils {

    /**
     * Compared with equals, so any other value, including null, takes the drawable branch.
     */
    public static final String LOAD_BITMAP = "LOAD_BITMAP";

    private static GlideUtils instance;

    /**
     * Synchronized so that two threads calling at once cannot create two instances. The class has
     * no instance fields, so the instance only serves as a handle.
     */
    public static synchronized GlideUtils getInstance() {
        if (instance == null) {
            instance = new GlideUtils();
        }
        return instance;
    }

    public void LoadContextBitmap(Context context, String url, ImageView imageView, int placeholderId, int errorId, String loadType) {
        // RESULT caches only the transformed, resized output on disk, not the downloaded original.
        load(context, url, imageView, placeholderId, errorId, loadType, true, DiskCacheStrategy.RESULT);
    }

    /**
     * 同 LoadContextBitmap，但不做淡入动画（列表条目复用时不闪）
     */
    public void LoadContextBitmap2(Context context, String url, ImageView imageView, int placeholderId, int errorId, String loadType) {
        load(context, url, imageView, placeholderId, errorId, loadType, false, DiskCacheStrategy.RESULT);
    }

    /**
     * 同 LoadContextBitmap，磁盘同时缓存原图，换尺寸显示时不用再下载
     */
    public void LoadContextBitmapCache(Context context, String url, ImageView imageView, int placeholderId, int errorId, String loadType) {
        load(context, url, imageView, placeholderId, errorId, loadType, true, DiskCacheStrategy.ALL);
    }

    /**
     * 裁成圆形
     */
    public void LoadContextCircleBitmap(Context context, String url, ImageView imageView, int placeholderId, int errorId) {
        // Circle loads default to the static-bitmap path.
        LoadContextCircleBitmap(context, url, imageView, placeholderId, errorId, LOAD_BITMAP);
    }

    public void LoadContextCircleBitmap(Context context, String url, ImageView imageView, int placeholderId, int errorId, String loadType) {
        if (usable(context)) {
            // Flags are centerCrop true, topOnly false, circle true; the radius is 0 because the
            // circle branch never uses it.
            load(context, url, imageView, placeholderId, errorId, loadType, true, DiskCacheStrategy.RESULT,
                    new RoundTransformation(context, 0, true, false, true));
        }
    }

    /**
     * 圆角，不裁剪
     */
    public void LoadContextRoundBitmap(Context context, String url, ImageView imageView, int radius) {
        if (usable(context)) {
            // Placeholder and error ids are 0, so neither is shown. Because loadType is fixed to
            // LOAD_BITMAP, an animated image is shown as a still bitmap.
            load(context, url, imageView, 0, 0, LOAD_BITMAP, true, DiskCacheStrategy.RESULT,
                    new RoundTransformation(context, radius, false, false, false));
        }
    }

    /**
     * 圆角，不裁剪，带占位图
     */
    public void LoadContextRoundBitmapDefault(Context context, String url, ImageView imageView, int placeholderId, int errorId, String loadType, int radius) {
        if (usable(context)) {
            load(context, url, imageView, placeholderId, errorId, loadType, true, DiskCacheStrategy.RESULT,
                    new RoundTransformation(context, radius, false, false, false));
        }
    }

    /**
     * 按控件大小居中裁剪后四角圆角
     */
    public void LoadContextRoundAndCeterCropBitmapDefault(Context context, String url, ImageView imageView, int placeholderId, int errorId, String loadType, int radius) {
        if (usable(context)) {
            // Setting centerCrop to true is the only difference from
            // LoadContextRoundBitmapDefault.
            load(context, url, imageView, placeholderId, errorId, loadType, true, DiskCacheStrategy.RESULT,
                    new RoundTransformation(context, radius, true, false, false));
        }
    }

    /**
     * 按控件大小居中裁剪后只有上边两角圆角（卡片上半部的图）
     */
    public void LoadContextRoundAndCenterCropBitmapUp(Context context, String url, ImageView imageView, int placeholderId, int errorId, String loadType, int radius) {
        if (usable(context)) {
            // With topOnly true, the transformation paints the two lower corners square.
            load(context, url, imageView, placeholderId, errorId, loadType, true, DiskCacheStrategy.RESULT,
                    new RoundTransformation(context, radius, true, true, false));
        }
    }

    /**
     * 页面已销毁（或弱引用已回收）时不再加载
     */
    private static boolean usable(Context context) {
        // Glide.with refuses a destroyed Activity by throwing, so such a context is rejected
        // before any request is built. A non-Activity context only needs to be non-null.
        return context != null && !(context instanceof Activity && ((Activity) context).isDestroyed());
    }

    private void load(Context context, String url, ImageView imageView, int placeholderId, int errorId, String loadType,
                      boolean animate, DiskCacheStrategy strategy, BitmapTransformation... transformations) {
        if (!usable(context) || imageView == null) {
            return;
        }
        // The two branches repeat the same chain because asBitmap returns a different builder
        // type, so the two cannot share one variable.
        if (LOAD_BITMAP.equals(loadType)) {
            BitmapRequestBuilder<String, Bitmap> request = Glide.with(context).load(url).asBitmap()
                    .placeholder(placeholderId).error(errorId).diskCacheStrategy(strategy);
            // The varargs array is empty for the three plain loaders. They then skip transform and
            // keep Glide's default handling of the view's scale type.
            if (transformations.length > 0) {
                request = request.transform(transformations);
            }
            if (!animate) {
                request = request.dontAnimate();
            }
            request.into(imageView);
        } else {
            DrawableRequestBuilder<String> request = Glide.with(context).load(url)
                    .placeholder(placeholderId).error(errorId).diskCacheStrategy(strategy);
            if (transformations.length > 0) {
                request = request.transform(transformations);
            }
            if (!animate) {
                request = request.dontAnimate();
            }
            request.into(imageView);
        }
    }

    /**
     * 圆角 / 圆形裁剪
     */
    private static class RoundTransformation extends BitmapTransformation {

        private final float radiusPx;
        private final boolean centerCrop;
        private final boolean topOnly;
        private final boolean circle;

        RoundTransformation(Context context, int radiusDp, boolean centerCrop, boolean topOnly, boolean circle) {
            super(context);
            // The radius is converted from dp once: 8 dp at density 3 gives 24 px.
            this.radiusPx = radiusDp * context.getResources().getDisplayMetrics().density;
            this.centerCrop = centerCrop;
            this.topOnly = topOnly;
            this.circle = circle;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap source = toTransform;
            // A circle first cuts the largest centred square, so 400×300 becomes 300×300 and the
            // circle drawn below fills it.
            if (circle) {
                int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
                source = TransformationUtils.centerCrop(null, toTransform, size, size);
            } else if (centerCrop && outWidth > 0 && outHeight > 0) {
                source = TransformationUtils.centerCrop(null, toTransform, outWidth, outHeight);
            }
            int width = source.getWidth();
            int height = source.getHeight();
            // Reuses a pooled bitmap of the same size and config when the pool has one, and
            // otherwise allocates a new one.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader maps source pixels 1:1 onto the canvas. Whatever shape is drawn next
            // shows the image inside that shape and leaves the rest of the canvas untouched.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            RectF rect = new RectF(0, 0, width, height);
            if (circle) {
                canvas.drawCircle(width / 2f, height / 2f, width / 2f, paint);
            } else {
                canvas.drawRoundRect(rect, radiusPx, radiusPx, paint);
                // Painting the lower half as a plain rectangle squares the two bottom corners
                // while the top keeps its curve. This holds as long as the radius is at most half
                // the height.
                if (topOnly) {
                    // 下半部分画成直角
                    canvas.drawRect(0, height / 2f, width, height, paint);
                }
            }
            return result;
        }

        @Override
        public String getId() {
            // Glide keys cached results by this id, so every field that changes the output is part
            // of it. Two instances with equal fields share their cached results.
            return "GlideUtils.Round(" + radiusPx + "," + centerCrop + "," + topOnly + "," + circle + ")";
        }
    }
}
