/*
 * A FrameLayout stacks a ViewPager under a row of dots. setData builds one dot per banner, hangs a
 * tap handler on each image and gives the pager an adapter over them. The page-change listener
 * then jumps off the end copies and lights the dot, and a runnable on a main-thread handler drives
 * the automatic turn. The adapter, the listener, info and showDot all read views, infos and cycle,
 * so setCycle must be called before setData.
 */
package wj.retroaction.app.activity.module.home.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.bean.RecommendBean;

/**
 * The home page's banner: pages of images with a row of dots. In a cycle the caller gives the
 * last picture first and the first one again last; paging onto either copy jumps to the real
 * page, so the banner turns round. With the wheel on, it turns a page every setTime ms. A tap
 * reports the picture's banner and the pager's position (1 for the first banner in a cycle).
 */
public class CycleViewPager extends FrameLayout {

    /** Taps on a banner. */
    public interface ImageCycleViewListener {
        void onImageClick(RecommendBean info, int position, View imageView);
    }

    /**
     * Bound to the main looper, so turn always runs on the UI thread, where the pager may be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewPager pager;
    private final LinearLayout dots;
    /**
     * These start empty rather than null, so turn and the page listener can run before setData is
     * called.
     */
    private List<ImageView> views = new ArrayList<>();
    private List<RecommendBean> infos = new ArrayList<>();
    private ImageCycleViewListener listener;
    private boolean cycle;
    private boolean wheel;
    private boolean scrollable = true;
    private int time = 5000;

    /**
     * Reposts itself after every run, so it keeps ticking until setWheel or onDetachedFromWindow
     * removes it. It only turns the page while wheel is on and there are two or more pages.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (wheel && views.size() > 1) {
                // Wraps at the end: with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % views.size(), true);
            }
            handler.postDelayed(this, time);
        }
    };

    public CycleViewPager(Context context) {
        this(context, null);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                // With scrolling off, both methods answer false, so swipes do nothing while the
                // images still get their taps and setCurrentItem still moves the pager.
                return scrollable && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return scrollable && super.onTouchEvent(ev);
            }
        };
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int last = views.size() - 1;
                // Applies only in a cycle of three or more pages. Three banners A, B, C give five
                // views C, A, B, C, A with last = 4. Landing on 0 jumps to 3, the real C, and
                // landing on 4 jumps to 1, the real A, without animation.
                if (cycle && last > 1 && (position == 0 || position == last)) {
                    pager.setCurrentItem(position == 0 ? last - 1 : 1, false);
                    // The jump selects the real page, and that selection's own call lights the
                    // dot.
                    return;
                }
                showDot(position);
            }
        });
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public boolean isCycle() {
        return cycle;
    }

    public void setWheel(boolean wheel) {
        this.wheel = wheel;
        // Cleared first, so calling this twice never leaves two turns pending.
        handler.removeCallbacks(turn);
        if (wheel) {
            handler.postDelayed(turn, time);
        }
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setTime(int time) {
        this.time = time;
        // Restarts the timer so the new delay applies at once.
        setWheel(wheel);
    }

    /** Puts the dots in the middle at the bottom. */
    public void setIndicatorCenter() {
        ((LayoutParams) dots.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        dots.requestLayout();
    }

    public void setData(List<ImageView> views, List<RecommendBean> infos, ImageCycleViewListener listener) {
        this.views = views;
        this.infos = infos;
        this.listener = listener;
        // There is one dot per banner in infos, not per page, so the cycle copies get no dot.
        dots.removeAllViews();
        for (int i = 0; i < infos.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
            params.setMargins(6, 6, 6, 12);
            dots.addView(dot, params);
        }
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CycleViewPager.this.listener != null) {
                        CycleViewPager.this.listener.onImageClick(info(position), position, v);
                    }
                }
            });
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return CycleViewPager.this.views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The page is the caller's view itself, so it must not have a parent yet; a cycle
                // therefore needs separate views for its end copies.
                View view = CycleViewPager.this.views.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // In a cycle of three or more pages, page 1 is the first real banner; otherwise page 0.
        int first = cycle && views.size() > 2 ? 1 : 0;
        pager.setCurrentItem(first, false);
        // Lit directly, so the dots are right from the start whether or not the pager reports this
        // selection.
        showDot(first);
    }

    private RecommendBean info(int position) {
        // Maps a pager position to a banner: in a five-view cycle, position 2 gives infos[1]. The
        // clamp keeps the index in range, and an empty infos gives null.
        int index = cycle && views.size() > 2 ? position - 1 : position;
        index = Math.max(0, Math.min(index, infos.size() - 1));
        return infos.isEmpty() ? null : infos.get(index);
    }

    private void showDot(int position) {
        int index = cycle && views.size() > 2 ? position - 1 : position;
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setBackgroundColor(i == index ? 0xFFFFFFFF : 0x80FFFFFF);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the wheel so that no turn stays pending after the view leaves its window.
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
