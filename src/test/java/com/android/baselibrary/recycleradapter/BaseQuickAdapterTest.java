/*
 * Exercises BaseQuickAdapter's paging and item taps on a real RecyclerView in a Robolectric
 * activity. Each test appends rows to the list the adapter was built on and tells the adapter
 * through dataAdded(), loadComplete() or the footer calls. It then forces a measure, a layout and
 * a looper idle, so the rows and the loading row get bound. Binding the loading row triggers
 * onLoadMoreRequested, which here only increments a counter that the assertions read.
 */
package com.android.baselibrary.recycleradapter;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The paging every list screen does: full page → loading row → onLoadMoreRequested once;
 * dataAdded() allows the next page; loadComplete()/addFooterView() end it; a refresh reopens it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    /**
     * Binds each string into the text1 view of the platform's one-line item layout.
     */
    static class TextAdapter extends BaseQuickAdapter<String> {
        TextAdapter(List<String> data) {
            super(android.R.layout.simple_list_item_1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item);
        }
    }

    private Activity activity;
    private RecyclerView recyclerView;
    /**
     * The adapter reads this same list, so addPage changes what the adapter shows without passing
     * any rows to it.
     */
    private final List<String> data = new ArrayList<String>();
    private TextAdapter adapter;
    private int requests;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView);
        adapter = new TextAdapter(data);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requests++;
            }
        });
        // The page size is 10: a page shorter than that ends paging, which shortFirstPageNeverAsks
        // relies on.
        adapter.openLoadMore(10);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Appends rows numbered on from the current size; for example, with 10 rows, a page of 3 adds
     * "row 10" to "row 12".
     */
    private void addPage(int size) {
        int start = data.size();
        for (int i = 0; i < size; i++) {
            data.add("row " + (start + i));
        }
    }

    /**
     * A fixed 480 by 4000 px size is tall enough to lay out every row, including the loading row
     * at the end; the idle then runs anything posted to the main looper.
     */
    private void layout() {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fullPagesAskForMoreUntilTheEnd() {
        addPage(10);
        adapter.dataAdded();
        layout();
        // 10 rows plus the loading row.
        assertEquals(11, adapter.getItemCount());
        assertEquals(1, requests);
        // A second layout binds the loading row again but must not ask again until dataAdded() is
        // called.
        layout();
        assertEquals("asked once per page", 1, requests);

        addPage(10);
        adapter.dataAdded();
        layout();
        // dataAdded() after a full second page allows exactly one more request.
        assertEquals(2, requests);

        // short last page: the screen ends paging and shows its "no more" footer
        addPage(3);
        adapter.loadComplete();
        adapter.addFooterView(new TextView(activity));
        layout();
        // 23 rows plus the footer; the loading row is gone.
        assertEquals(24, adapter.getItemCount());
        assertEquals(2, requests);

        // pull to refresh reopens paging
        adapter.openLoadMore(10);
        adapter.removeAllFooterView();
        layout();
        assertEquals(24, adapter.getItemCount());
        assertEquals(3, requests);
    }

    @Test
    public void shortFirstPageNeverAsks() {
        addPage(3);
        adapter.dataAdded();
        layout();
        // 3 rows and no loading row, because the page was shorter than 10.
        assertEquals(3, adapter.getItemCount());
        assertEquals(0, requests);
    }

    @Test
    public void footerEndsPagingAfterAFailedLoad() {
        addPage(10);
        adapter.dataAdded();
        layout();
        // A footer added while the loading row shows takes its place: 10 rows plus the footer make
        // 11, and no second request follows.
        adapter.addFooterView(new TextView(activity));
        layout();
        assertEquals(11, adapter.getItemCount());
        assertEquals(1, requests);
    }

    @Test
    public void tapGivesDataPositionBelowTheHeader() {
        final int[] clicked = {-1};
        final Object[] from = new Object[1];
        // The listener finds taps from touch events on the RecyclerView, so tap() below sends a
        // full down-and-up pair.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter a, View view, int position) {
                clicked[0] = position;
                from[0] = a;
            }
        });
        TextView header = new TextView(activity);
        header.setText("header");
        // A minimum height gives the header its own bounds to tap.
        header.setMinHeight(60);
        adapter.addHeaderView(header);
        addPage(3);
        adapter.dataAdded();
        layout();

        // Child 0 is the header, which is not reported as an item.
        tap(recyclerView.getChildAt(0));
        assertEquals("header is not an item", -1, clicked[0]);
        // Child 2 is the second row; the header is not counted, so it is reported as data position
        // 1.
        tap(recyclerView.getChildAt(2));
        assertEquals(1, clicked[0]);
        assertSame(adapter, from[0]);
        assertEquals("row 1", adapter.getItem(clicked[0]));
    }

    private void tap(View child) {
        // Taps the centre of the child in the RecyclerView's coordinates; the up event follows the
        // down by 10 ms.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
