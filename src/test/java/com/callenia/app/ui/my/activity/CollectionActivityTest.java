/*
 * UI tests of the favourites screen. Goods are collected through RetrofitManager with the token
 * kept in Hawk, bypassing the UI, and the screen must list each one's name and price. Deleting a
 * row must remove it from the screen and from the server. Tapping a row opens the goods details,
 * and a good collected while the screen is open appears only after a pull-to-refresh.
 */
package com.callenia.app.ui.my.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.model.bean.CollectResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollectionActivityTest extends AppTestCase {

    private static void collect(String goodsId) {
        // The token comes from Hawk, where the logged-in member's token is kept, so a member must
        // be logged in before this is called.
        RetrofitManager.getInstance(1).doAddCollect(Hawk.get("token"), goodsId).toBlocking().single();
    }

    private static CollectionActivity openFavourites() {
        MainTabActivity main = personalTab(start(MainTabActivity.class));
        click(main, R.id.text_collection);
        return next(main, CollectionActivity.class);
    }

    @Test
    public void listRemoveOneAndOpenOnesGood() {
        newMember();
        collect("201");
        collect("207");
        CollectionActivity favourites = openFavourites();
        RecyclerView rows = favourites.findViewById(R.id.rv_property);
        // Prices show with "￥" and two decimals.
        assertTrue(texts(rows).containsAll(Arrays.asList("真丝印花连衣裙 夏季新款", "￥399.00", "江西赣南脐橙 新鲜当季", "￥39.90")));

        // Row 0 holds the dress (goods 201); deleting it must leave exactly goods 207 on the
        // server.
        click(rows.getChildAt(0).findViewById(R.id.tv_delete));
        assertFalse(texts(rows).contains("真丝印花连衣裙 夏季新款"));
        List<CollectResult> left = RetrofitManager.getInstance(1).findUserCollect(Hawk.get("token")).toBlocking().single().getData();
        assertEquals(1, left.size());
        assertEquals("207", left.get(0).getGoodsId());

        // After the delete, row 0 is now goods 207, so the details intent must carry goodsId
        // "207".
        click(rows.getChildAt(0));
        Intent good = shadowOf(favourites).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("207", good.getStringExtra("goodsId"));
    }

    @Test
    public void emptyFavouritesAndPullToRefresh() {
        newMember();
        CollectionActivity favourites = openFavourites();
        RecyclerView rows = favourites.findViewById(R.id.rv_property);
        assertTrue(texts(rows).contains("还没有收藏商品哦"));
        // This good is collected after the screen loaded, so it shows only once the
        // pull-to-refresh on srl_carts reloads the list.
        collect("204");
        pull(favourites.findViewById(R.id.srl_carts), true);
        assertTrue(texts(rows).contains("玻尿酸补水保湿面膜"));
    }
}
