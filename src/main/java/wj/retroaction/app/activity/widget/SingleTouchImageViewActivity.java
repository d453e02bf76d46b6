/*
 * Builds its whole screen in code: one black, fit-centered ImageView that finishes the activity
 * when tapped. The image is filled through Universal Image Loader from the address returned by
 * picture().
 */
package wj.retroaction.app.activity.widget;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows a chat picture full screen (extra "photo": its Uri, local or remote). A tap closes it.
 */
public class SingleTouchImageViewActivity extends Activity {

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
        // With no "photo" extra the address is null and nothing is loaded, so the screen stays
        // black.
        String picture = picture();
        if (picture != null) {
            ImageLoader.getInstance().displayImage(picture, image);
        }
    }

    /** The picture's address. */
    protected String picture() {
        // The extra must be a parcelable Uri; because picture() is protected, a subclass can
        // override it to supply another address.
        Uri photo = getIntent().getParcelableExtra("photo");
        return photo == null ? null : photo.toString();
    }
}
