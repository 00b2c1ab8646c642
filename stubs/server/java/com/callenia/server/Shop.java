// Stand-in for the app's e-commerce backend (the real server can't be had): the catalogue side — categories, goods
// lists and detail, banners, activities, subjects, hot search words, home ticker and news.
package com.callenia.server;

import static com.callenia.server.Server.beanPage;
import static com.callenia.server.Server.data;
import static com.callenia.server.Server.fail;
import static com.callenia.server.Server.obj;
import static com.callenia.server.Server.pageRoute;
import static com.callenia.server.Server.pages;
import static com.callenia.server.Server.route;
import static com.callenia.server.Server.store;
import static com.callenia.server.Server.tree;
import static com.callenia.server.Store.DAY;
import static com.callenia.server.Store.all;
import static com.callenia.server.Store.find;

import com.callenia.server.Server.Req;
import com.callenia.server.Store.Category;
import com.callenia.server.Store.Cmt;
import com.callenia.server.Store.Collect;
import com.callenia.server.Store.Goods;
import com.callenia.server.Store.Member;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Shop {

    static void routes() {
        route("info/findPicture.api", r -> data(store.banners));
        route("info/findInfoMessage.api", r -> {
            List<Object> rows = new ArrayList<>();
            for (String t : store.infoMessages) {
                rows.add(obj("title", t));
            }
            return data(rows);
        });
        route("info/findNewsDetail.api", r -> {
            Store.News n = find(store.news, x -> x.id.equals(r.s("newsId")));
            if (n == null) {
                throw fail("快讯不存在");
            }
            return data(n);
        });
        pageRoute("info/findExpressNews.api", r -> pages(store.news, r.page(), r.size()));
        pageRoute("info/findCommonProblem.api", r -> {
            r.me();
            return pages(store.problems, r.page(), r.size());
        });
        route("info/findActivityPicture.api", r -> data(store.activities));
        route("info/selectActivity", r -> beanPage(store.activities, 1, store.activities.size()));
        route("info/selectCodeSubject", r -> beanPage(store.codeSubjects, 1, store.codeSubjects.size()));
        route("info/selectBrandSubject", r -> beanPage(store.brandSubjects, 1, store.brandSubjects.size()));
        route("goods/selectGoodsSearch", r -> data(obj("dataList", store.hotWords)));
        route("goods/findGoodsCode.api", r -> data(store.categories));
        route("goods/findGoods.api", r -> data(list(all(store.goods, g -> "1".equals(g.isHot)))));
        pageRoute("goods/findAllGoods.api", r -> pages(list(filter(r)), r.page(), r.size()));
        pageRoute("goods/findActivityGoods.api", r -> pages(list(all(store.goods, g -> "1".equals(g.isActivity))), r.page(), r.size()));
        pageRoute("goods/findFlashSaleGoods", r -> pages(list(all(store.goods, g -> "1".equals(g.isActivity))), r.page(), 10));
        pageRoute("order/findSellOrder.api", r -> {
            List<Goods> l = new ArrayList<>(store.goods);
            l.sort(Comparator.comparingLong((Goods g) -> store.orders.stream().filter(o -> o.goodsId.equals(g.id)
                    && Orders.isListed(o)).count()).reversed());
            return pages(list(l), r.page(), r.size());
        });
        pageRoute("goods/findChoiceGoods.api", r -> {
            List<Object> rows = new ArrayList<>();
            for (Category c : store.categories) {
                List<Object> items = new ArrayList<>();
                for (Goods g : all(store.goods, g -> c.id.equals(store.parentCode(g.codeId)))) {
                    if (items.size() < 3) {
                        items.add(obj("goodsId", g.id, "goodsImages", g.goodsImages, "goodsName", g.goodsName,
                                "goodsPrice", g.goodsShowPrice));
                    }
                }
                if (!items.isEmpty()) {
                    rows.add(obj("id", c.id, "name", c.codeName, "images", c.codeImg, "list", items));
                }
            }
            return pages(rows, r.page(), r.size());
        });
        pageRoute("goods/selectMechantGoods", r -> {
            Member me = r.me();
            return pages(list(all(store.goods, g -> me.phone.equals(g.merchantPhone))), r.page(), 10);
        });
        route("goods/findGoodsDetail.api", r -> {
            Goods g = store.goods(r.s("goodsId"));
            if (g == null) {
                throw fail("商品不存在或已下架");
            }
            Member me = r.opt();
            JsonObject j = json(g);
            Collect c = me == null ? null : find(store.collects, x -> me.id.equals(x.memberId) && g.id.equals(x.goodsId));
            j.addProperty("isCollect", c == null ? 0 : 1);
            if (c != null) {
                j.addProperty("collectId", c.collectId);
            }
            List<Cmt> reviews = Community.reviews(g.id);
            List<Object> top = new ArrayList<>();
            for (Cmt k : reviews.subList(0, Math.min(2, reviews.size()))) {
                top.add(Community.json(k, me, false));
            }
            j.add("commentPageInfo", obj("dataList", top, "totalRows", reviews.size()));
            j.addProperty("commentAllNum", reviews.size());
            return data(j);
        });
        route("goods/getGoodsShareLink/{goodsId}", r -> {
            Member me = r.opt();
            Store.Distributor d = me == null ? null : store.distributorOf(me);
            String who = d != null ? d.id : me != null && me.inviter != null ? me.inviter : "";
            return data(obj("shareUrl", "https://m.shopsite.example/goods/" + r.s("goodsId") + "?distributorId=" + who));
        });
    }

    /** Days left until the goods ship, counted in calendar days (the same all day long). */
    static int inWaitDay(Goods g) {
        long today = Store.parse(Store.day(System.currentTimeMillis()));
        return (int) Math.max(0, Math.round((Store.parse(g.goodsDeliverytime.substring(0, 10)) - today) / (double) DAY));
    }

    static int sold(Goods g) {
        return g.skuVOS.stream().mapToInt(s -> s.skuSoldNum).sum();
    }

    static JsonObject json(Goods g) {
        JsonObject j = tree(g);
        j.addProperty("inWaitDay", String.valueOf(inWaitDay(g)));
        j.addProperty("goodsQuantity", String.valueOf(sold(g)));
        j.addProperty("waitDayCount", g.goodsWaitDays);
        return j;
    }

    private static List<Object> list(List<Goods> goods) {
        List<Object> rows = new ArrayList<>();
        for (Goods g : goods) {
            rows.add(json(g));
        }
        return rows;
    }

    /** findAllGoods: name search, sale date, category (top or sub), brand, activity, lowest price, sorting. */
    private static List<Goods> filter(Req r) {
        String name = r.s("goodsName").toLowerCase();
        String date = r.s("createtime");
        List<Goods> l = all(store.goods, g -> (name.isEmpty() || g.goodsName.toLowerCase().contains(name)
                || g.storeName.toLowerCase().contains(name))
                && (date.isEmpty() || g.goodsSaleStarttime.compareTo(date) <= 0 && g.goodsSaleEndtime.compareTo(date) >= 0)
                && (!r.has("codeId") || r.s("codeId").equals(g.codeId) || r.s("codeId").equals(store.parentCode(g.codeId)))
                && (!r.has("brandId") || r.s("brandId").equals(g.brandId))
                && (!r.has("activityId") || r.s("activityId").equals(g.activityId))
                && (!r.has("minimumPrice") || g.goodsSalePrice >= r.d("minimumPrice")));
        if (r.s("goodsQuantitySort").equals("1")) {
            l.sort(Comparator.comparingInt(Shop::sold).reversed());
        } else if (r.s("priceSort").equals("1")) {
            l.sort(Comparator.comparingDouble((Goods g) -> g.goodsSalePrice).reversed());
        } else if (r.s("priceSort").equals("2")) {
            l.sort(Comparator.comparingDouble((Goods g) -> g.goodsSalePrice));
        }
        return l;
    }
}
