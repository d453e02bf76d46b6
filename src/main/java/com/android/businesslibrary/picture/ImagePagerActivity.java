/*
 * Shows a list of picture URLs in a ViewPager. startImagePagerActivity packs the list and start
 * index into an Intent; initUiAndListener reads them back, clamps the index and sets the
 * indicator; UrlAdapter builds one ImageView per page. The static imageSize must be set before
 * starting, or no thumbnail is looked up.
 */
package com.android.businesslibrary.picture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager of pictures by URL (house photos, the photos of a repair or a complaint),
 * opened at the one tapped, with "n/total" below. While a picture loads, the thumbnail the caller
 * showed (cached at imageSize) stands in for it; a tap closes the pager.
 */
public class ImagePagerActivity extends BaseActivity<BasePresenter> {

    /**
     * Intent extra keys shared by the starter and initUiAndListener; renaming one breaks the
     * hand-off between them.
     */
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_POSITION = "position";

    /** The size the tapped thumbnail was shown at; set by the caller before it starts the pager. */
    public static ImageSize imageSize;

    private List<String> mUrls;
    private ViewPager mPager;
    private TextView mIndicator;

    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // putStringArrayListExtra needs an ArrayList, so the list is copied into a new one. Null
        // becomes an empty list, and later edits to the caller's list do not reach the pager.
        intent.putStringArrayListExtra(INTENT_IMGURLS, imgUrls == null ? new ArrayList<String>() : new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.picture_image_pager;
    }

    @Override
    public void initInjector() {
        // Nothing to inject: the pager only shows the URLs it was given.
    }

    @Override
    public void initToolBar(TitleBuilder titleBuilder) {
        // With the toolbar hidden, the pager has the screen to itself.
        setToolBarVisible(View.GONE);
    }

    @Override
    public void initUiAndListener() {
        List<String> urls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        mUrls = urls == null ? new ArrayList<String>() : urls;
        mPager = (ViewPager) findViewById(R.id.picture_pager);
        mIndicator = (TextView) findViewById(R.id.picture_pager_indicator);
        mPager.setAdapter(new UrlAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra(INTENT_POSITION, 0);
        // An out-of-range index falls back to the first page; for example, 5 with three URLs opens
        // page 0.
        if (position < 0 || position >= mUrls.size()) {
            position = 0;
        }
        mPager.setCurrentItem(position, false);
        // ViewPager fires onPageSelected only when the item changes, so for position 0 the
        // listener never runs; the indicator is therefore set directly.
        showIndex(position);
    }

    private void showIndex(int position) {
        // With three URLs and page index 1, picture_index gets 2 and 3; an empty list shows blank
        // text.
        mIndicator.setText(mUrls.isEmpty() ? "" : getString(R.string.picture_index, position + 1, mUrls.size()));
    }

    private class UrlAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a fresh view with no reuse; destroyItem removes it again.
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            String url = mUrls.get(position);
            if (imageSize != null) {
                // The cache key is built from the URL and imageSize, so a thumbnail cached at
                // another size is not found, and the page stays blank until the full image loads.
                Bitmap thumb = ImageLoader.getInstance().getMemoryCache().get(MemoryCacheUtils.generateKey(url, imageSize));
                if (thumb != null) {
                    image.setImageBitmap(thumb);
                }
            }
            // Loads the full image into the same view, replacing the thumbnail once it arrives.
            ImageLoader.getInstance().displayImage(url, image);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
