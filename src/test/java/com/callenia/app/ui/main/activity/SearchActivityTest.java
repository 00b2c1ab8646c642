/*
 * UI tests of the search screen, reached the way a user reaches it: from the search icons on the
 * home fragments. They assert the goods names in the result grid. The first test covers hot words,
 * a typed keyword, price sorting and the keyword history kept across SearchActivity instances. The
 * second test covers the empty-keyword refusal, the no-result panel with its paged
 * recommendations, and how a later matching search clears that panel. Every result check goes
 * through names(), which reads the grid's adapter rather than the rows on screen.
 */
package com.callenia.app.ui.main.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.callenia.app.R;
import com.callenia.app.ui.home.HomeTestCase;
import com.callenia.app.ui.home.StartingTodayFragment;
import com.callenia.app.ui.main.fragment.HomepageFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchActivityTest extends HomeTestCase {

    @Test
    public void hotWordsKeywordSortTabsAndHistory() {
        MainTabActivity main = start(MainTabActivity.class);
        // The screen is opened by tapping StartingTodayFragment's search icon rather than being
        // started directly, so that entry point is tested too.
        click(fragment(main.getSupportFragmentManager(), StartingTodayFragment.class).getView().findViewById(R.id.iv_search));
        SearchActivity search = next(main, SearchActivity.class);
        View hot = search.findViewById(R.id.grid_hot);
        assertTrue(texts(hot).containsAll(asList("连衣裙", "面膜", "空气炸锅")));
        click(withText(hot, "面膜"));
        // Tapping a hot word searches with that word; the face-mask keyword matches exactly one
        // good.
        assertEquals(asList("玻尿酸补水保湿面膜"), names(search));

        type(search, R.id.editText, "旗舰店");
        click(search, R.id.text_scan);
        List<String> byPrice = asList("新疆长绒棉四件套", "真丝印花连衣裙 夏季新款", "家用智能空气炸锅", "丝绒哑光持久口红", "澳洲进口绵羊油润肤面霜");
        // Before any sort tap only membership is checked, because the default order is not
        // asserted.
        assertTrue(names(search).containsAll(byPrice));
        // The first tap on the price header gives exactly the byPrice order; a second tap reverses
        // it, so "新疆长绒棉四件套" moves from first to last.
        click(search, R.id.linear_price);
        assertEquals(byPrice, names(search));
        click(search, R.id.linear_price);
        List<String> cheapFirst = new ArrayList<>(byPrice);
        java.util.Collections.reverse(cheapFirst);
        assertEquals(cheapFirst, names(search));

        // A second entry point, on HomepageFragment, opens a new SearchActivity; the history must
        // survive from the earlier instance.
        click(fragment(main.getSupportFragmentManager(), HomepageFragment.class).getView().findViewById(R.id.ll_serch));
        SearchActivity again = next(main, SearchActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.linear_history).getVisibility());
        // Newest keyword first: "旗舰店" was searched after "面膜", so it leads.
        assertEquals(asList("旗舰店", "面膜"), texts(again.findViewById(R.id.grid_history)));
        click(withText(again.findViewById(R.id.grid_history), "面膜"));
        assertEquals(asList("玻尿酸补水保湿面膜"), names(again));
    }

    @Test
    public void emptyKeywordIsRefusedAndNoResultShowsTheEmptyStateUntilANewSearch() {
        SearchActivity search = start(SearchActivity.class);
        click(search, R.id.text_scan);
        // A blank keyword is refused with a toast before any search runs.
        assertEquals("搜索内容不能为空", toast());

        type(search, R.id.editText, "潜水艇");
        click(search, R.id.text_scan);
        assertEquals(View.VISIBLE, search.findViewById(R.id.linear_no_result).getVisibility());
        assertEquals("没有找到“潜水艇”的搜索结果为您推荐以下结果", ((TextView) search.findViewById(R.id.tv_content)).getText().toString());
        // Recommendations for a miss come in pages: 10 at first, then one load-more from page(...,
        // true) brings the total to 12.
        assertEquals(10, names(search).size());
        page(search.getWindow().getDecorView(), true);
        assertEquals(12, names(search).size());

        type(search, R.id.editText, "面霜");
        click(search, R.id.text_scan);
        // A later search that matches hides the no-result panel again and shows only its own hits.
        assertEquals(View.GONE, search.findViewById(R.id.linear_no_result).getVisibility());
        assertEquals(asList("澳洲进口绵羊油润肤面霜"), names(search));
    }

    /** The goods names the result grid shows, in order, scrolling through it. */
    private static List<String> names(SearchActivity search) {
        RecyclerView grid = search.findViewById(R.id.rv_property);
        List<String> names = new ArrayList<>();
        // The loop is bounded by the adapter's item count, not the grid's child count, so
        // positions not on screen are read too.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(((TextView) item(grid, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }
}
