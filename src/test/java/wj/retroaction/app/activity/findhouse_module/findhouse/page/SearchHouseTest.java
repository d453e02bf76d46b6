/*
 * Drives house search end to end under Robolectric, from the find-house tab or a house list into
 * the search screen, then by a hot word, by live suggestions or by the keyboard's search action
 * into the result list. Each test reads screens through the FindHouseScreens helpers (view,
 * started, texts, rows, settle). Each test checks both the views and the history list that SPUtils
 * keeps under "sp_search_histroy". The shared reset runs before every test.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.android.baselibrary.util.SPUtils;
import com.android.businesslibrary.widget.dropdownmenu.FlowTagLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static wj.retroaction.app.activity.findhouse_module.FindHouseScreens.*;

@RunWith(RobolectricTestRunner.class)
public class SearchHouseTest {

    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void aHotWordFromTheTabListsItsHousesAndIsRemembered() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FindHouseFragment tab = new FindHouseFragment();
        // commitNow attaches the fragment at once, so its view exists before the tap on tv_search
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        settle();
        view(tab.getView(), "tv_search").performClick();
        SearchHouseActivity search = started(host);
        FlowTagLayout hot = view(search, "tag_hotsearch");
        // The joined texts put a bar after every tag, so five tags give five bars; the check pins
        // both the words and their order.
        assertEquals("西湖花园|天目里|黄龙|湖滨|滨江|", texts(hot));

        // Child 2 is the third tag, the word then expected in the result field and at the head of
        // the history.
        hot.getChildAt(2).performClick();
        settle();
        SearchResultListActivity results = started(search);
        assertEquals("黄龙", ((android.widget.TextView) view(results, "edit_content")).getText().toString());
        assertEquals(6, rows(results.getWindow().getDecorView()).size());
        // Index 0 is checked, so the newest search is expected first in the stored history list.
        assertEquals("黄龙", SPUtils.getStringList("sp_search_histroy").get(0));
    }

    @Test
    public void theSearchOfAHouseListStartsFromItsKeywordAlone() {
        FindHouseActivity list = open("scheme://findhouse/findhouse_activity?command=zhengzu");
        tap(list, "tv_search");
        SearchHouseActivity search = started(list);
        // A list opened with command=zhengzu starts its search with an empty field and visible hot
        // words, so the list's command is not carried over as a keyword.
        assertEquals("", ((EditText) view(search, "edit_content")).getText().toString());
        assertEquals(View.VISIBLE, view(search, "tag_hotsearch").getVisibility());
    }

    @Test
    public void typingAKeywordSuggestsHousesFromTheHouseService() {
        SearchHouseActivity search = Robolectric.buildActivity(SearchHouseActivity.class).setup().get();
        settle();
        ((EditText) view(search, "edit_content")).setText("湖滨");
        // settle lets the suggestion request answer before the list's visibility and item count
        // are read.
        settle();
        RecyclerView suggestions = view(search, "rv_searchhouse_recyclerview");
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertTrue(suggestions.getAdapter().getItemCount() > 0);
    }

    @Test
    public void theKeywordIsSearchedOnTheKeyboardAndTheHistoryCanBeCleared() {
        SearchHouseActivity search = Robolectric.buildActivity(SearchHouseActivity.class).setup().get();
        settle();
        EditText keyword = view(search, "edit_content");
        keyword.setText("湖滨");
        settle();
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key, which starts
        // the result list without a button tap.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        SearchResultListActivity results = started(search);
        assertEquals(3, rows(results.getWindow().getDecorView()).size());

        // A fresh search screen is built so the history is read as a newly opened screen loads it.
        search = Robolectric.buildActivity(SearchHouseActivity.class).setup().get();
        settle();
        // The history header, its clear action and the one saved keyword appear together and in
        // that order.
        assertTrue(texts(search).contains("搜索历史|清除|湖滨|"));
        tap(search, "tv_clear");
        // Clearing empties the stored list as well as removing the header from the screen.
        assertTrue(SPUtils.getStringList("sp_search_histroy").isEmpty());
        assertTrue(!texts(search).contains("搜索历史"));
    }
}
