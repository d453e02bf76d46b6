/*
 * Each page of the pager is one ImageView for one path in the activity's own list, and the title's
 * middle text shows the page number and the total. initUiAndListener builds the pager and sets a
 * result at once. deleteCurrent shrinks the list, sets the result again and asks the adapter to
 * place its pages anew; getItemPosition finds each live page by the path stored in its tag. The
 * result is set again after every change, so the last state stands whenever the activity finishes.
 */
package com.android.businesslibrary.picture;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Preview of the photos a form has chosen (extra "imgurls", local paths), opened at "position".
 * The title's right text deletes the photo shown. The form always gets RESULT_OK with the photos
 * that are left in "key_selected_paths"; deleting the last one closes the preview.
 */
public class PreViewActivity extends BaseActivity<BasePresenter> {

    public static final String EXTRA_PATHS = "imgurls";
    public static final String EXTRA_POSITION = "position";
    public static final String KEY_SELECTED_PATHS = "key_selected_paths";

    private ArrayList<String> mPaths;
    private ViewPager mPager;

    @Override
    protected int getLayoutView() {
        return R.layout.picture_preview;
    }

    @Override
    public void initInjector() {
        // Nothing to inject: the preview only shows and edits the list it was given.
    }

    @Override
    public void initToolBar(TitleBuilder titleBuilder) {
        titleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black)
                .setRightText(getString(R.string.picture_delete));
    }

    @Override
    public void initUiAndListener() {
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        // Deletions work on a copy of the extra's list. A missing extra gives an empty preview,
        // whose only action, delete, just finishes.
        mPaths = given == null ? new ArrayList<String>() : new ArrayList<>(given);
        mPager = (ViewPager) findViewById(R.id.picture_preview_pager);
        mPager.setAdapter(new PathAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
            }
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // Position 0 is already where the pager starts, and values out of range are ignored:
        // position 5 with 3 photos opens on the first.
        if (position > 0 && position < mPaths.size()) {
            mPager.setCurrentItem(position, false);
        }
        showIndex();
        // Setting the result now means that leaving without deleting still returns RESULT_OK with
        // the full list.
        returnPaths();
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton titleButton) {
        if (titleButton == TitleBuilder.TitleButton.RIGHT) {
            deleteCurrent();
        } else {
            super.onTitleClickListen(titleButton);
        }
    }

    private void deleteCurrent() {
        // On an empty list, remove(getCurrentItem()) would throw, since index 0 does not exist.
        if (mPaths.isEmpty()) {
            finish();
            return;
        }
        // The int overload removes by index: on page 2 of 3 (index 1), the list keeps the first
        // and third paths.
        mPaths.remove(mPager.getCurrentItem());
        // The result is set before the possible finish, so removing the last photo still reports
        // an empty list.
        returnPaths();
        if (mPaths.isEmpty()) {
            finish();
            return;
        }
        // notifyDataSetChanged makes the pager ask getItemPosition for each live page, and the
        // page answered POSITION_NONE is destroyed.
        mPager.getAdapter().notifyDataSetChanged();
        // The total changed, and onPageSelected may not fire when the current index stays the
        // same, so the title is recounted here.
        showIndex();
    }

    /** Whatever way the preview is left, the form gets the photos that are left. */
    private void returnPaths() {
        Intent data = new Intent();
        data.putStringArrayListExtra(KEY_SELECTED_PATHS, new ArrayList<>(mPaths));
        setResult(RESULT_OK, data);
    }

    private void showIndex() {
        // Pager indexes are 0-based, so the first of three photos passes 1 and 3 to picture_index.
        mTitleBuilder.setMiddleTitleText(mPaths.isEmpty() ? ""
                : getString(R.string.picture_index, mPager.getCurrentItem() + 1, mPaths.size()));
    }

    private class PathAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The path in the tag is what getItemPosition looks up after deletions.
            image.setTag(mPaths.get(position));
            // ImageLoader takes a URI, so the local path gets the file scheme in front.
            ImageLoader.getInstance().displayImage("file://" + mPaths.get(position), image);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // A page whose photo was deleted goes; the others move to their new place.
            int index = mPaths.indexOf(((View) object).getTag());
            // The path's new index tells the pager where the page moved; a path no longer in the
            // list gives -1, so the page is dropped.
            return index < 0 ? POSITION_NONE : index;
        }
    }
}
