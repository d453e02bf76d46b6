package wj.retroaction.app.activity.app.splash;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.baselibrary.BuildConfigUtil;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.util.SPUtils;

import wj.retroaction.app.activity.app.R;
import wj.retroaction.app.activity.app.splash.tutorial.view.CirclePageIndicator;

/**
 * The guide pages shown on first use and after a version change (the launch screen decides). The
 * last page's button, or skipping, records that the guide was seen for this version and opens the
 * main screen.
 */
public class SplashActivity extends Activity implements View.OnClickListener {

    /**
     * Only this array sets the page count: the pager, the dots and the last-page test all follow
     * its length.
     */
    static final int[] PAGES = {R.mipmap.guide_page_1, R.mipmap.guide_page_2, R.mipmap.guide_page_3};

    private ViewPager mPager;
    private View mStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mPager = (ViewPager) findViewById(R.id.vp_guide);
        mStart = findViewById(R.id.tv_guide_start);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page's ImageView is itself the key object that instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(container.getContext());
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.setImageResource(PAGES[position]);
                // The page must be added to the container before it is returned; destroyItem
                // removes it again.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator_guide);
        // This must come after setAdapter, because setViewPager throws on a pager without an
        // adapter.
        indicator.setViewPager(mPager);
        // The listener is set on the indicator, which registers itself with the pager, updates its
        // dot and then forwards each event.
        indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The start button belongs to the last page only.
                mStart.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // Until a page change, the button shows as the layout sets it.
        mStart.setOnClickListener(this);
        findViewById(R.id.tv_guide_skip).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Seen for this version: the launch screen shows the guide again only after an update.
        SPUtils.put("FIRST_TIME_UES", false);
        SPUtils.put("sp_version_name", BuildConfigUtil.VERSION_NAME);
        RouterUtil.openActivityByRouter(this, "scheme://main");
        // finish() means back from the main screen does not return to the guide.
        finish();
    }
}
