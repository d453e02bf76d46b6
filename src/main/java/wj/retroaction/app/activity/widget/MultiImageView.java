/*
 * setList rebuilds the view from scratch as vertical rows of up to three square, center-cropped
 * images. Each image loads through Universal Image Loader, and each tap reports that image's
 * index.
 */
package wj.retroaction.app.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/** Up to nine pictures in rows of three (one picture alone is wider); a tap tells its position. */
public class MultiImageView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener listener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setList(List<String> urls) {
        removeAllViews();
        // A null list shows nothing; anything past nine entries is dropped.
        int count = urls == null ? 0 : Math.min(urls.size(), 9);
        // A lone picture is 160 dp and otherwise each is 90 dp; at density 3 that is 480 px or 270
        // px.
        int size = (int) (getResources().getDisplayMetrics().density * (count == 1 ? 160 : 90));
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // A new row starts at indices 0, 3 and 6.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            // The 8 px right and bottom gaps are raw pixels, not dp.
            params.setMargins(0, 0, 8, 8);
            row.addView(image, params);
            // Copied to a final local so each click listener keeps its own index.
            final int position = i;
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
            ImageLoader.getInstance().displayImage(urls.get(i), image);
        }
    }
}
