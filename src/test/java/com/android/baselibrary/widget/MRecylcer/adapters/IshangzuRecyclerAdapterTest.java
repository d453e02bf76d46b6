/*
 * Checks IshangzuRecyclerAdapter's paged data handling. The adapter under test binds nothing to
 * its rows, and its completion listener records each report as the page's size followed by "first"
 * or "next".
 */
package com.android.baselibrary.widget.MRecylcer.adapters;

import android.app.Activity;

import com.android.baselibrary.recycleradapter.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IshangzuRecyclerAdapterTest {

    private final List<Object> completes = new ArrayList<>();

    private IshangzuRecyclerAdapter<String> adapter(List<String> datas) {
        IshangzuRecyclerAdapter<String> adapter = new IshangzuRecyclerAdapter<String>(Robolectric.setupActivity(Activity.class), 0, datas) {
            @Override
            public void convert(BaseViewHolder holder, int position, String item) {
            }
        };
        adapter.setAddDataCompleteListener(new IshangzuRecyclerAdapter.AddDataCompleteListener() {
            @Override
            public void addComplete(int size, boolean isFirstPage) {
                // A two-row first page is recorded as "2 first".
                completes.add(size + (isFirstPage ? " first" : " next"));
            }
        });
        return adapter;
    }

    @Test
    public void pageOneReplacesLaterPagesAppendAndEachReportsItsSize() {
        IshangzuRecyclerAdapter<String> adapter = adapter(null);
        // Page 1 replaces the data and later page numbers append; a null page appends nothing but
        // still reports a size of 0.
        adapter.addData(Arrays.asList("a", "b"), 1);
        adapter.addData(Arrays.asList("c"), 2);
        adapter.addData(null, 3);
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getDatas());
        // This call replaces the rows and reports them as a first page.
        adapter.addDataAndResetState(Arrays.asList("d"));
        assertEquals(Arrays.asList("d"), adapter.getDatas());
        assertEquals(Arrays.asList((Object) "2 first", "1 next", "0 next", "1 first"), completes);
    }

    @Test
    public void settingTheAdaptersOwnListKeepsItsRowsAndBadRemovesAreIgnored() {
        List<String> rows = new ArrayList<>(Arrays.asList("a", "b"));
        IshangzuRecyclerAdapter<String> adapter = adapter(rows);
        // The adapter already holds rows itself, so setting the same list must keep both rows
        // instead of clearing them.
        adapter.setData(rows);
        assertEquals(2, adapter.getItemCount());
        // Indexes out of range, whether above or below, are ignored; index 0 removes "a".
        adapter.removeItem(5);
        adapter.removeItem(-1);
        adapter.removeItem(0);
        assertEquals(Arrays.asList("b"), adapter.getDatas());
        adapter.clearData();
        // clearData empties the caller's list as well, because the adapter works on that list
        // itself.
        assertTrue(rows.isEmpty());
    }
}
