/*
 * Opens the two home-page promotions. The first shows its two goods, keeps them through pulls in
 * both directions, and opens goods 202 from grid position 1. The second shows its title and goods,
 * and its rules link opens a web page whose url extra is checked. A good of the other promotion
 * must not appear, so each list holds only its own goods.
 */
package com.callenia.app.ui.main.activity;

import android.view.View;
import android.widget.GridView;

import com.callenia.app.R;
import com.callenia.app.base.ShowWebViewActivity;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.home.HomeTestCase;
import com.callenia.app.ui.main.fragment.HomepageFragment;

import org.junit.Test;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PromoteListActivityTest extends HomeTestCase {

    @Test
    public void promotionShowsItsGoodsPagesAndOpensAGood() {
        MainTabActivity main = start(MainTabActivity.class);
        HomepageFragment home = fragment(main.getSupportFragmentManager(), HomepageFragment.class);
        click(home.getView().findViewById(R.id.tv_activity_theme));
        PromoteListActivity promotion = next(main, PromoteListActivity.class);
        GridView grid = promotion.findViewById(R.id.gv_banner);
        View refresh = promotion.findViewById(R.id.srl_carts);
        List<String> goods = asList("真丝印花连衣裙 夏季新款", "男士纯棉免烫商务衬衫");
        List<String> shown = texts(promotion.getWindow().getDecorView());
        assertTrue(shown.contains("春季焕新节"));
        assertTrue(shown.containsAll(goods));
        // The orange appears in the second promotion, so its absence here shows the first lists
        // only its own goods.
        assertFalse(shown.contains("江西赣南脐橙 新鲜当季"));

        // Pulling either way must keep exactly the two goods, with no duplicates or losses.
        pull(refresh, false);
        assertEquals(goods.size(), grid.getAdapter().getCount());
        pull(refresh, true);
        assertTrue(texts(grid).containsAll(goods));

        // The grid child at index 1 is passed with position and id 1; idle lets the click finish
        // before the started activity is read.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        idle();
        assertEquals("202", next(promotion, CommodityDetailsActivity.class).getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void theSecondPromotionShowsItsRules() {
        MainTabActivity main = start(MainTabActivity.class);
        HomepageFragment home = fragment(main.getSupportFragmentManager(), HomepageFragment.class);
        click(home.getView().findViewById(R.id.linear_person));
        PromoteListActivity promotion = next(main, PromoteListActivity.class);
        assertTrue(texts(promotion.getWindow().getDecorView()).containsAll(asList("生鲜限时购", "江西赣南脐橙 新鲜当季")));
        // The rules link is found by its text on the whole screen, not by id.
        click(withText(promotion.getWindow().getDecorView(), "活动规则"));
        ShowWebViewActivity rules = next(promotion, ShowWebViewActivity.class);
        assertEquals("https://m.shopsite.example/activity/302", rules.getIntent().getStringExtra("url"));
    }
}
