/*
 * UI tests of the two-level category tree: a ListView of top-level categories beside a
 * RecyclerView of the selected one's subcategories. The same tree is reached from the 分类 tab and
 * from the homepage's all-goods screen. Picking a top-level row replaces the subcategory list, and
 * tapping a subcategory opens ClassifyGoodsActivity. That activity lists only the goods of the
 * chosen subcategory.
 */
package com.callenia.app.ui.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.callenia.app.R;
import com.callenia.app.ui.home.HomeTestCase;
import com.callenia.app.ui.home.activity.AllCommodityMainActivity;
import com.callenia.app.ui.main.activity.ClassifyGoodsActivity;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.ui.main.activity.SearchActivity;

import org.junit.Test;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ClassifyFragmentTest extends HomeTestCase {

    @Test
    public void classifyTabShowsTheTreeAndASubCategoryItsGoods() {
        MainTabActivity main = start(MainTabActivity.class);
        // The tab is found by its visible label, not by id.
        click(withText(main.findViewById(R.id.main_tabs), "分类"));
        ClassifyFragment classify = fragment(main.getSupportFragmentManager(), ClassifyFragment.class);
        ListView codes = classify.getView().findViewById(R.id.rv_property);
        RecyclerView subCodes = classify.getView().findViewById(R.id.re_item_two);
        assertEquals(asList("服饰鞋包", "美妆个护", "食品生鲜", "数码家电", "家居日用"), texts(codes));
        // Before any tap, the subcategories shown are those of the first top-level entry, 服饰鞋包.
        assertTrue(texts(subCodes).containsAll(asList("女装", "男装", "鞋靴")));

        clickRow(codes, "美妆个护");
        // Selecting 美妆个护 replaces the list outright: exactly two entries, none left over from
        // clothing.
        assertEquals(asList("护肤", "彩妆"), texts(subCodes));
        click(rowWith(subCodes, "彩妆"));
        ClassifyGoodsActivity goods = next(main, ClassifyGoodsActivity.class);
        List<String> shown = texts(goods.getWindow().getDecorView());
        assertTrue(shown.containsAll(asList("彩妆", "丝绒哑光持久口红")));
        // The face mask is in the same top-level category but not in 彩妆, so its absence shows the
        // goods are filtered by subcategory.
        assertFalse(shown.contains("玻尿酸补水保湿面膜"));

        // The classify tab has its own search bar, and it must lead to SearchActivity.
        click(classify.getView().findViewById(R.id.ll_sarch));
        next(main, SearchActivity.class);
    }

    @Test
    public void allCategoriesScreenOpensASubCategory() {
        MainTabActivity main = start(MainTabActivity.class);
        HomepageFragment home = fragment(main.getSupportFragmentManager(), HomepageFragment.class);
        // The homepage's all-goods entry opens a separate activity that reuses the same list ids.
        click(home.getView().findViewById(R.id.layout_all_shop));
        AllCommodityMainActivity all = next(main, AllCommodityMainActivity.class);
        ListView codes = all.findViewById(R.id.rv_property);
        RecyclerView subCodes = all.findViewById(R.id.re_item_two);
        assertTrue(texts(all.getWindow().getDecorView()).contains("全部商品"));
        assertEquals(asList("服饰鞋包", "美妆个护", "食品生鲜", "数码家电", "家居日用"), texts(codes));

        clickRow(codes, "食品生鲜");
        assertTrue(texts(subCodes).containsAll(asList("水果", "烘焙甜点", "茶叶")));
        click(rowWith(subCodes, "茶叶"));
        ClassifyGoodsActivity goods = next(all, ClassifyGoodsActivity.class);
        // The subcategory reaches ClassifyGoodsActivity as the "goodsCodeResultId" string extra;
        // for 茶叶 the test data gives "133".
        assertEquals("133", goods.getIntent().getStringExtra("goodsCodeResultId"));
        assertTrue(texts(goods.getWindow().getDecorView()).containsAll(asList("茶叶", "明前特级西湖龙井")));
    }
}
