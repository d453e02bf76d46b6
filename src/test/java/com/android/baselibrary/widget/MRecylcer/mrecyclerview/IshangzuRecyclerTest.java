/*
 * Robolectric tests of the list widget hosted by ListScreen: its swapped-in loading, empty and
 * error views, paging by scrolling to the end, the load-more footer's states, refresh, header
 * offsets and item taps. Each test starts a fresh ListScreen in setUp and then drives its adapter
 * and MRecyclerView directly. layout() must run before positions can be found or scrolled to.
 * scrollToEnd() fakes the user releasing a scroll at the last item. footer() reads a hidden footer
 * as an empty string, so one assertion form covers both shown and hidden states.
 */
package com.android.baselibrary.widget.MRecylcer.mrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.R;
import com.android.baselibrary.widget.ListScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class IshangzuRecyclerTest {

    private ListScreen screen;
    /**
     * The inner RecyclerView taken from the screen's list widget; tests call its layout and
     * scroll-state callback directly.
     */
    private MRecyclerView recycler;

    @Before
    public void setUp() {
        screen = Robolectric.setupActivity(ListScreen.class);
        recycler = screen.list.getmRecyclerView();
    }

    private void layout() {
        // Robolectric runs no real layout pass here, so the list is measured and laid out at a
        // fixed 480 by 800 pixels before any position can be found or scrolled to.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
    }

    /** The user scrolls to the end and lets go. */
    private void scrollToEnd() {
        layout();
        // Jumps to the adapter's last position; the layout that follows places views there before
        // the idle callback is sent.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        layout();
        // Sending the idle scroll state by hand stands in for the user lifting the finger, which
        // is the point at which these tests expect a next-page request.
        recycler.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    private String footer() {
        LoadingMoreFooter footer = recycler.getLoadMoreFooter();
        // A footer that is not VISIBLE reads as "", so the hidden case and each shown text are
        // asserted the same way.
        return footer.getVisibility() == View.VISIBLE ? footer.getText() : "";
    }

    @Test
    public void listShowsLoadingEmptyAndErrorStatesInPlaceOfTheList() {
        screen.showPageLoading();
        // While a state view is shown, the list is detached from its parent and the state view is
        // found by id instead.
        assertNull(screen.list.getParent());
        assertNotNull(screen.findViewById(R.id.vary_loading_msg));

        screen.showEmptyView("没有房源收藏哦", 0);
        assertEquals("没有房源收藏哦", ((TextView) screen.findViewById(R.id.vary_empty_msg)).getText().toString());

        screen.showNetError();
        // Tapping reload on the error view reaches the screen's reload hook, counted in
        // pageReloads.
        screen.findViewById(R.id.vary_error_reload).performClick();
        assertEquals(1, screen.pageReloads);

        screen.restoreView();
        // restoreView puts the list back under the screen's root and removes the error view, so
        // its message id no longer resolves.
        assertSame(screen.getRootView(), screen.list.getParent());
        assertNull(screen.findViewById(R.id.vary_error_msg));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilNoneIsLeft() {
        // Ten rows come in for the current page; reaching the end then asks for the next page,
        // moves the counter to 2 and shows the loading text.
        screen.adapter.addData(ListScreen.rows(0, 10), screen.list.getCurrentPage());
        scrollToEnd();
        assertEquals(1, screen.loadMores);
        assertEquals(2, screen.list.getCurrentPage());
        assertEquals("正在加载...", footer());

        // Rows for page two are appended to the first ten, 10 + 10 = 20, and the footer hides
        // again once the page has arrived.
        screen.adapter.addData(ListScreen.rows(10, 10), screen.list.getCurrentPage());
        assertEquals(20, screen.adapter.getDatas().size());
        assertEquals("", footer());

        scrollToEnd();
        // An empty page ends paging: the footer shows its no-more text, and a further scroll to
        // the end asks for nothing, so loadMores stays at 2.
        screen.adapter.addData(Collections.<String>emptyList(), screen.list.getCurrentPage());
        assertEquals("没有更多了", footer());
        scrollToEnd();
        assertEquals(2, screen.loadMores);
    }

    @Test
    public void failedPageOffersReloadAndRefreshStartsAgainFromPageOne() {
        screen.adapter.addData(ListScreen.rows(0, 10), 1);
        scrollToEnd();
        // accessFailure marks the pending page as failed; the footer then offers a retry, and a
        // tap on it calls the screen's footer reload and shows loading again.
        screen.list.accessFailure();
        assertEquals("加载失败，点击重试", footer());
        recycler.getLoadMoreFooter().performClick();
        assertEquals(1, screen.footReloads);
        assertEquals("正在加载...", footer());

        // Refreshing resets the page counter to 1, so rows added for page one replace the ten
        // earlier rows instead of being appended: 3 rows remain, starting with 房源100.
        screen.list.setRefreshing(true);
        assertEquals(1, screen.refreshes);
        assertEquals(1, screen.list.getCurrentPage());
        screen.adapter.addData(ListScreen.rows(100, 3), screen.list.getCurrentPage());
        assertEquals(3, screen.adapter.getDatas().size());
        assertEquals("房源100", screen.adapter.getData(0));
    }

    @Test
    public void rowsAreBoundBelowTheHeadersAndTapsGiveTheDataPosition() {
        // A one-element array lets the anonymous listener write the tapped position back to the
        // test.
        final int[] tapped = {-1};
        screen.adapter.setOnItemClickListener(new com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                tapped[0] = position;
            }
        });
        screen.list.addHeadView(new TextView(screen));
        screen.adapter.addData(ListScreen.rows(0, 3), 1);
        layout();
        // refresh header, header layout, then the rows
        View second = recycler.getLayoutManager().findViewByPosition(3);
        // Adapter position 3 holds data row 1, after the refresh header at 0, the header layout at
        // 1 and row 0 at 2; the click listener still receives 1, the data position without the
        // header offset.
        assertEquals("房源1", ((TextView) second.findViewById(R.id.select_popup_item_text)).getText().toString());
        second.performClick();
        assertEquals(1, tapped[0]);
    }

    @Test
    public void errorViewWithoutEmptyViewIsAddedAfterTheList() {
        View error = new View(screen);
        screen.list.showErrorView(error);
        // The second call with the same view must not add it again, since Android refuses to add a
        // view that already has a parent.
        screen.list.showErrorView(error);
        assertEquals(View.GONE, recycler.getVisibility());
        // With no empty view set, the error view is attached to the list widget itself while the
        // RecyclerView is hidden.
        assertSame(screen.list, error.getParent());
        screen.list.reset();
        // reset shows the RecyclerView again and hides the error view rather than removing it.
        assertEquals(View.VISIBLE, recycler.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }
}
