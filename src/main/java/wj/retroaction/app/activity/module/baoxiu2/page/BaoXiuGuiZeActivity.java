/*
 * Displays one zoomable image under the "维修费说明" title. onCreate sets the layout, binds touchImage
 * with ButterKnife, loads a drawable URI into it through the ImageLoader singleton, and makes the
 * title's back image finish the activity.
 */
package wj.retroaction.app.activity.module.baoxiu2.page;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.widget.TouchImageView;

public class BaoXiuGuiZeActivity extends BaseActivity {

    @Bind(R.id.touchImage)
    TouchImageView touchImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.baoxiuguize_layout);


        // Must follow setContentView, because binding looks views up in the inflated layout;
        // touchImage would otherwise be unset when displayImage runs.
        ButterKnife.bind(this);

        ImageLoader.getInstance().displayImage("drawable://2130903042", touchImage);

        new TitleBuilder(BaoXiuGuiZeActivity.this).setTitleText("维修费说明").setLeftImage(R.drawable.back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
