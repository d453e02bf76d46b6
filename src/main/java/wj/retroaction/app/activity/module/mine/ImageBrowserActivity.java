package wj.retroaction.app.activity.module.mine;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows a user's avatar full screen (extra "array": its URL; "index": its place, 0 for the one
 * picture a home page passes). A tap closes it.
 */
public class ImageBrowserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(image);
        String url = getIntent().getStringExtra("array");
        if (url != null) {
            ImageLoader.getInstance().displayImage(url, image);
        }
    }
}
