/*
 * Shows one recommended article from the values in its launching intent: the title, the text and a
 * picture loaded by URL, under a title bar. Missing values leave the text views empty.
 */
package wj.retroaction.app.activity.module.discover;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.utils.TitleBuilder;

/**
 * A recommended article as the feed hands it over (extras "id", "title", "content", "image").
 * A message about an article passes only its id: the page then shows the title bar alone.
 */
public class AiTuiDetails extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aitui_details);
        // The back arrow finishes this activity and returns to whatever opened it.
        new TitleBuilder(this).setTitleText("文章详情")
                .setLeftImage(R.drawable.back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();
        Bundle extras = getIntent().getExtras();
        // Extras are read only when the intent carries a bundle; without one, all three values
        // stay null.
        String title = extras == null ? null : extras.getString("title");
        String content = extras == null ? null : extras.getString("content");
        String image = extras == null ? null : extras.getString("image");
        ((TextView) findViewById(R.id.jx_title)).setText(title == null ? "" : title);
        ((TextView) findViewById(R.id.tv_content)).setText(content == null ? "" : content);
        ImageView jx_img = (ImageView) findViewById(R.id.jx_img);
        // A null or empty image value hides the picture with GONE, so it takes no space. Otherwise
        // Universal Image Loader loads it into the view asynchronously.
        if (image == null || image.isEmpty()) {
            jx_img.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().displayImage(image, jx_img);
        }
    }
}
