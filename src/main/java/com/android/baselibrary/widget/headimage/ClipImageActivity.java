/*
 * Activity that loads the image from the intent's data Uri, shows it in a square view centred on a
 * black screen under a frame that shades all but the centred square, and offers cancel and confirm
 * buttons. On confirm, the centred square of the picture, with side equal to its shorter edge, is
 * saved as JPEG in the cache directory and its file Uri returned with RESULT_OK. A missing Uri, an
 * unreadable stream or an undecodable image ends the activity at once with RESULT_CANCELED, as do
 * cancel and a failed save. The square view and the frame both centre a square of the shorter
 * screen side, so they cover the same area.
 */
package com.android.baselibrary.widget.headimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 头像裁剪：显示 intent 数据里的图片和居中的正方形取景框，确定后把框内部分存成文件，
 * 以文件 Uri 作为结果返回；取消或图片读不出来时返回 RESULT_CANCELED。
 */
public class ClipImageActivity extends Activity {

    /**
     * Decoded picture at full size, kept for clipAndFinish; onCreate returns before any button
     * exists when it is null.
     */
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBitmap = load(getIntent().getData());
        if (mBitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        // A square view over the centred square of the screen; center-crop then shows exactly the
        // centred square of the picture, which is what gets saved.
        ImageView image = new ImageView(this) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                // Shrinks the view to a square of its shorter measured side; with MATCH_PARENT on
                // a 1080 x 1920 screen that is 1080 x 1080, centred by the CENTER gravity.
                int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
                setMeasuredDimension(side, side);
            }
        };
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageBitmap(mBitmap);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Added after the image so it draws on top of it.
        root.addView(new FrameView(this));
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clipAndFinish();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Added last, so the buttons sit over the bottom of both the picture and the shading.
        root.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
    }

    private Bitmap load(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            try {
                // decodeStream returns null for data it cannot decode, which onCreate treats as
                // cancel; any exception, such as a Uri that cannot be opened, also gives null.
                return BitmapFactory.decodeStream(in);
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The frame is the centred square of the picture's shorter side.
     */
    private void clipAndFinish() {
        // For a 3000 x 2000 picture, side is 2000 and the crop starts at (500, 0), the same part
        // that center-crop shows in the square view.
        int side = Math.min(mBitmap.getWidth(), mBitmap.getHeight());
        Bitmap clip = Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - side) / 2, (mBitmap.getHeight() - side) / 2, side, side);
        // Each save writes this one fixed name, replacing the file from any earlier save.
        File file = new File(getCacheDir(), "clip_head_image.jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // JPEG at quality 90 of 100; the finally block closes the stream even if
                // compression throws.
                clip.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Dims everything outside the centred square.
     */
    private static class FrameView extends View {
        private final Paint paint = new Paint();

        FrameView(Activity context) {
            super(context);
            paint.setColor(0x99000000);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Same square as the image view: a 1080 x 1920 view gives side 1080, left 0 and top
            // 420, so bands of 420 px are shaded above and below.
            int side = Math.min(getWidth(), getHeight());
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 2;
            // Top and bottom bands span the full width and the side bands only the square's
            // height, so the four cover everything outside the square without overlapping.
            canvas.drawRect(0, 0, getWidth(), top, paint);
            canvas.drawRect(0, top + side, getWidth(), getHeight(), paint);
            canvas.drawRect(0, top, left, top + side, paint);
            canvas.drawRect(left + side, top, getWidth(), top + side, paint);
        }
    }
}
