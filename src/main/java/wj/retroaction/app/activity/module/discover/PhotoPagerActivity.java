/*
 * Shows a swipeable gallery of the image addresses passed in the launching intent under "array",
 * opening at the page named by the string extra "index" (or the first page if it is absent).
 * onCreate reads the extras, puts a PhotoAdapter over picArray and keeps the "n/total" title in
 * step with the selected page. Each page loads its image through the shared ImageFetcher while a
 * progress bar shows. A tap on a page shows or hides the title bar. A long press asks whether to
 * save that image to the device's media store.
 */
package wj.retroaction.app.activity.module.discover;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.ImageFetcher;
import wj.retroaction.app.activity.widget.TouchImageView;

public class PhotoPagerActivity extends BaseActivity {
	/**
	 * Each view field is filled by ViewUtils.inject in onCreate and is null before that call.
	 */
	@ViewInject(R.id.adpager)
	ViewPager mViewPager;
	@ViewInject(R.id.rl_layout)
	RelativeLayout mLayoutBar;
	@ViewInject(R.id.share)
	ImageButton mBtnRight;
	@ViewInject(R.id.tv_title)
	TextView mTvTitle;
	private ImageFetcher mImageFetcher;
	/**
	 * Kept as the string it arrives as in the intent, and turned into a page number with
	 * Integer.parseInt.
	 */
	private String index;
	/**
	 * The pager count, the title and the save dialog all index this array by page position.
	 */
	private String[] picArray = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history_try_image_pager);
		ViewUtils.inject(this);
		mBtnRight.setVisibility(View.GONE);
		int color = getResources().getColor(R.color.toast_background_color);
		mLayoutBar.setBackgroundColor(color);
		// One fetcher, built with this activity and 600, serves every page that instantiateItem
		// creates.
		mImageFetcher = new ImageFetcher(this, 600);
		picArray = getIntent().getStringArrayExtra("array");
		index = getIntent().getStringExtra("index");
		// With no "index" extra the gallery opens on the first page.
		if (index == null) {
			index = "0";
		}
		PhotoAdapter adapter = new PhotoAdapter();
		mViewPager.setAdapter(adapter);
		// The title is 1-based: an index of "2" with five images shows "3/5".
		int nindex = Integer.parseInt(index);
		mTvTitle.setText(nindex + 1 + "/" + picArray.length);
		// The adapter is set first so the pager has pages to move to.
		mViewPager.setCurrentItem(Integer.parseInt(index));
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Same 1-based format, updated on every swipe; page 0 of 4 shows "1/4".
				mTvTitle.setText(position + 1 + "/" + picArray.length);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	@OnClick(R.id.titlebar_btn_left)
	public void onBackClicked(View v) {
		finish();
	}

	public class PhotoAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			// A missing array gives an empty pager instead of a count from null.
			return picArray == null ? 0 : picArray.length;
		}

		@Override
		public Object instantiateItem(ViewGroup collection, final int position) {
			// Inflated without a parent because the page is added to the pager's container by hand
			// just below.
			View view = getLayoutInflater().inflate(R.layout.item_pager_image,
					null);
			TouchImageView iv = (TouchImageView) view.findViewById(R.id.image);
			final ProgressBar pBar = (ProgressBar) view
					.findViewById(R.id.loading);
			// The loader is given the page's progress bar so it can show while the image at this
			// position loads.
			mImageFetcher.loadImage(picArray[position], iv, pBar, 0);
			collection.addView(view);
			iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// INVISIBLE keeps the bar's space in the layout, so the image does not shift
					// when the bar is hidden.
					if (mLayoutBar.isShown()) {
						mLayoutBar.setVisibility(View.INVISIBLE);
					} else {
						mLayoutBar.setVisibility(View.VISIBLE);
					}
				}
			});
			iv.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									PhotoPagerActivity.this);
							builder.setMessage("是否保存图片?")

							.setCancelable(false)
									.setPositiveButton(
											"是",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													Log.e("test",
															"**********position="
																	+ position);
													// On "yes", the image at the captured position is
													// loaded synchronously and inserted into MediaStore
													// with a title of "img-ori-" plus the current Date's
													// text; insertImage returns null when it fails,
													// which picks the failure toast.
													Bitmap bitmap = ImageLoader
															.getInstance()
															.loadImageSync(
																	picArray[position]);
													Date now = new Date();
													String fileName = "img-ori-"
															+ now;
													String urlString = MediaStore.Images.Media
															.insertImage(
																	getContentResolver(),
																	bitmap,
																	fileName,
																	"BoreWBImage");
													if (urlString == null) {
														DG_Toast.show("图片保存失败");
													} else {
														DG_Toast.show("图片保存成功");
													}
												}
											})
									.setNegativeButton(
											"否",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													dialog.cancel();
												}
											});
							AlertDialog alert = builder.create();
							alert.show();
						}
					});
					// Returning true consumes the long press, so the tap listener does not also
					// toggle the title bar.
					return true;
				}
			});
			return view;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each pager item object is its page view, so an equality check is enough.
			return view.equals(object);
		}

		@Override
		public void destroyItem(ViewGroup collection, int position, Object view) {
			// The pager passes back the view that instantiateItem returned, so it can be removed
			// directly.
			collection.removeView((View) view);
		}

	}

}
