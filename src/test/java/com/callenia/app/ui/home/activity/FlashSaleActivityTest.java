/*
 * Opens the flash-sale screen from the home page entry, checks its heading and four goods, pages
 * it both ways, and opens one good. Both paging assertions expect exactly four items afterward. So
 * neither direction may append duplicates or leave the list empty.
 */
package com.callenia.app.ui.home.activity;

import android.support.v7.widget.RecyclerView;

import com.callenia.app.R;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.home.HomeTestCase;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.ui.main.fragment.HomepageFragment;

import org.junit.Test;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FlashSaleActivityTest extends HomeTestCase {

    @Test
    public void flashSaleRefreshesLoadsMoreAndOpensAGood() {
        MainTabActivity main = start(MainTabActivity.class);
        HomepageFragment home = fragment(main.getSupportFragmentManager(), HomepageFragment.class);
        click(home.getView().findViewById(R.id.linear_first));
        FlashSaleActivity flash = next(main, FlashSaleActivity.class);
        RecyclerView list = flash.findViewById(R.id.rv_property);
        List<String> sale = asList("真丝印花连衣裙 夏季新款", "男士纯棉免烫商务衬衫", "江西赣南脐橙 新鲜当季", "手作芒果千层蛋糕 到店自提");
        assertTrue(texts(flash.getWindow().getDecorView()).contains("限时首发"));
        assertTrue(scrollThrough(list).containsAll(sale));

        // Paging either way must leave the count at the four sale goods, and the same goods must
        // still be reachable by scrolling afterward.
        page(flash.getWindow().getDecorView(), true);
        assertEquals(sale.size(), list.getAdapter().getItemCount());
        page(flash.getWindow().getDecorView(), false);
        assertEquals(sale.size(), list.getAdapter().getItemCount());
        assertTrue(scrollThrough(list).containsAll(sale));

        // The row at adapter position 2, scrolled into sight first, opens goods 207.
        click(item(list, 2));
        assertEquals("207", next(flash, CommodityDetailsActivity.class).getIntent().getStringExtra("goodsId"));
    }
}
