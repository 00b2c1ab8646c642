// Stand-in for the app's e-commerce backend (the real server can't be had): orders and their states, payment,
// resale listings (挂卖), exchanges, merchant pickup, express tracking and coupons.
// States: 00 cancelled, 01 to pay, 02 paid/调货中 (may be listed for resale), 03 to ship, 04 shipped, 05-09 exchange,
// 10 resold, 99 done. Steps with no API of their own (shipping, deciding an exchange) are Server.setOrderState.
package com.callenia.server;

import static com.callenia.server.Server.beanPage;
import static com.callenia.server.Server.data;
import static com.callenia.server.Server.fail;
import static com.callenia.server.Server.obj;
import static com.callenia.server.Server.ok;
import static com.callenia.server.Server.route;
import static com.callenia.server.Server.store;
import static com.callenia.server.Server.tree;
import static com.callenia.server.Store.DAY;
import static com.callenia.server.Store.all;
import static com.callenia.server.Store.find;
import static com.callenia.server.Store.round2;

import com.callenia.server.Server.Req;
import com.callenia.server.Store.Coupon;
import com.callenia.server.Store.CouponTemplate;
import com.callenia.server.Store.Goods;
import com.callenia.server.Store.Member;
import com.callenia.server.Store.Order;
import com.callenia.server.Store.Sku;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Orders {

    static final long PAY_WINDOW = 30 * 60 * 1000L;
    static final String[][] LABELS = {
            {"00", "已取消", "订单已取消"}, {"01", "待付款", "请在30分钟内完成支付，超时订单将自动取消"},
            {"02", "调货中", "商品调货中，可申请挂卖"}, {"03", "待发货", "商家正在备货，请耐心等待"},
            {"04", "待收货", "商品已发出，请注意查收"}, {"05", "换货审核中", "换货申请已提交，等待审核"},
            {"06", "换货审核成功", "请将商品寄回并填写快递单号"}, {"07", "换货中", "商家已收到换货申请，正在处理"},
            {"08", "换货成功", "换货已完成"}, {"09", "换货失败", "换货申请未通过"},
            {"10", "已转卖", "商品已转卖，货款已到账"}, {"99", "交易成功", "交易已完成，感谢您的购买"}};

    static void routes() {
        route("order/toComfirmOrder.api", r -> toComfirmOrder(r));
        route("order/doSubmitOrder.api", r -> submit(r));
        route("order/toPayOrder.api", r -> {
            Order o = mine(r);
            return data(obj("orderId", o.id, "orderNo", o.orderNo, "needIdentityCard", o.needIdentityCard,
                    "goodsBuyNum", o.goodsBuyNum, "orderPayPrice", o.orderPayPrice));
        });
        route("order/doPayOrder.api", r -> payByProvider(r));
        route("order/balancePay.api", r -> balancePay(r));
        route("order/doCancelOrder.api", r -> {
            Order o = mine(r);
            if (!"01".equals(o.orderState)) {
                throw fail("只有待付款订单可以取消");
            }
            cancel(o);
            return ok("订单已取消");
        });
        route("order/toOrderDetail.api", r -> {
            Member me = r.me();
            Order o = store.order(r.s("orderId"));
            if (o == null || !me.id.equals(o.userId) && !isListed(o) && !Community.distributes(me, o)) {
                throw fail("订单不存在");
            }
            return data(json(o));
        });
        route("order/findMyOrderPage.api", r -> {
            Member me = r.me();
            String state = r.s("state");
            List<String> after = List.of("05", "06", "07", "08", "09");
            List<Object> rows = new ArrayList<>();
            for (Order o : newestFirst(all(store.orders, o -> me.id.equals(o.userId)))) {
                refresh(o);
                if (r.s("states").equals("101") ? after.contains(o.orderState) : state.isEmpty() || state.equals(o.orderState)) {
                    rows.add(json(o));
                }
            }
            return beanPage(rows, r.page(), 10);
        });
        route("order/toConsignmentReminding.api", r -> {
            Order o = mine(r);
            if (!"03".equals(o.orderState) && !"02".equals(o.orderState)) {
                throw fail("当前订单状态无需提醒发货");
            }
            return ok("已提醒商家尽快发货");
        });
        route("order/doTakeDeliveryr.api", r -> {
            Order o = mine(r);
            if (!"04".equals(o.orderState)) {
                throw fail("订单当前不能确认收货");
            }
            complete(o);
            return ok("确认收货成功");
        });
        route("order/takeDeliveryrQRcode", r -> {
            Member me = r.me();
            Order o = store.order(r.s("orderId"));
            Goods g = o == null ? null : store.goods(o.goodsId);
            if (g == null || !me.phone.equals(g.merchantPhone)) {
                throw fail("该订单不属于您的店铺，无法核销");
            }
            refresh(o);
            if (!"2".equals(o.goodsType) || !List.of("02", "03", "04").contains(o.orderState)) {
                throw fail("该订单当前不能核销");
            }
            complete(o);
            return ok("核销成功");
        });
        route("order/doUpdateOrderSell.api", r -> {
            Order o = mine(r);
            String sell = r.s("orderSellState");
            if (!"02".equals(o.orderState)) {
                throw fail("只有调货中的订单可以挂卖");
            }
            if ("02".equals(sell)) {
                if ("02".equals(o.orderSellState)) {
                    throw fail("订单已在挂卖中");
                }
                o.orderSellState = "02";
                return ok("挂卖成功");
            }
            if (!"02".equals(o.orderSellState)) {
                throw fail("订单未在挂卖中");
            }
            if (reservedBy(o) != null) {
                throw fail("该订单已有买家下单，暂不能取消挂卖");
            }
            o.orderSellState = "01";
            o.orderProfitDiscount = "0";
            o.discountPrice = 0;
            return ok("已取消挂卖");
        });
        route("order/doUpdateOrderProfitDiscount.api", r -> {
            Order o = mine(r);
            double discount = r.d("discount");
            if (!isListed(o)) {
                throw fail("订单未在挂卖中");
            }
            if (discount < 0 || discount > 100) {
                throw fail("减免比例应在0到100之间");
            }
            o.orderProfitDiscount = discount % 1 == 0 ? String.valueOf((long) discount) : String.valueOf(discount);
            o.discountPrice = round2(o.orderSellProfit * waitedDays(o) * discount / 100);
            return ok("设置成功");
        });
        route("order/findMySellOrder.api", r -> {
            Member me = r.me();
            JsonArray rows = new JsonArray();
            for (Order o : newestFirst(all(store.orders, o -> me.id.equals(o.userId)))) {
                if (isListed(o)) {
                    JsonObject j = json(o);
                    j.addProperty("myWaitDay", waitedDays(o));
                    rows.add(j);
                }
            }
            return data(rows);
        });
        route("order/findGoodsSellOrderPage.api", r -> {
            List<String> wanted = r.has("parameterStr") ? List.of(r.s("parameterStr").split(",")) : List.of();
            List<JsonObject> rows = new ArrayList<>();
            for (Order o : store.orders) {
                refresh(o);
                if (o.goodsId.equals(r.s("goodsId")) && isListed(o) && reservedBy(o) == null && matches(o, wanted)) {
                    rows.add(listing(o));
                }
            }
            sort(rows, r.s("priceSort"), "actualMoney");
            sort(rows, r.s("waitDaySort"), "inWaitDay");
            return beanPage(rows, r.page(), 10);
        });
        route("goods/selectGoodsPrice.api", r -> {
            Goods g = goods(r.s("goodsId"));
            return data(obj("newDatePrice", g.newDatePrice, "inWaitDay", Shop.inWaitDay(g)));
        });
        route("order/toComfirmSellOrder.api", r -> {
            Member me = r.me();
            Order o = listedForSale(me, r.s("orderId"));
            Goods g = store.goods(o.goodsId);
            JsonObject j = listing(o);
            j.addProperty("orderId", o.id);
            j.addProperty("goodsProfits", g.goodsProfits);
            j.addProperty("goodsParams", o.goodsParm);
            j.addProperty("goodsModels", o.goodsModel);
            j.addProperty("goodsResell", g.goodsResell);
            j.addProperty("newDatePrice", round2(unitResalePrice(o) * o.goodsBuyNum));
            j.add("address", Server.GSON.toJsonTree(Store.toDefault(store.defaultAddress(me))));
            return data(j);
        });
        route("order/doSubmitSellOrder.api", r -> {
            Member me = r.me();
            Order src = listedForSale(me, r.s("orderId"));
            Goods g = store.goods(src.goodsId);
            Store.Address a = address(me, g, r.s("addressId"));
            Order o = newOrder(me, g, sku(g, src.skuId), src.goodsBuyNum, unitResalePrice(src), a);
            o.orderPayPrice = round2(Math.max(0.01, unitResalePrice(src) * src.goodsBuyNum - src.discountPrice));
            o.fromOrderId = src.id;
            o.isSale = r.s("isSale");
            o.orderRemarks = r.s("remarks");
            return ok("下单成功", "orderId", o.id);
        });
        route("order/selectOrderExchangeMsg.api", r -> {
            Order o = mine(r);
            if (o.prevState == null) {
                throw fail("该订单没有换货信息");
            }
            return data(json(o));
        });
        route("order/doApplyExchangeGoods.api", r -> {
            Order o = mine(r);
            if (!"04".equals(o.orderState) && !"99".equals(o.orderState)) {
                throw fail("当前订单状态不能申请换货");
            }
            if (!r.has("reason")) {
                throw fail("请选择换货原因");
            }
            o.prevState = o.orderState;
            o.orderState = "05";
            return ok("换货申请已提交");
        });
        route("order/doCancelApplyExchangeGoods.api", r -> {
            Order o = mine(r);
            if (!"05".equals(o.orderState)) {
                throw fail("当前订单状态不能取消换货申请");
            }
            o.orderState = o.prevState;
            o.prevState = null;
            return ok("已取消换货申请");
        });
        route("order/doComfirmExchangeGoods.api", r -> {
            Order o = mine(r);
            if (!"06".equals(o.orderState)) {
                throw fail("当前订单状态不能寄回商品");
            }
            if (!r.has("expressNo") || !r.has("expressName")) {
                throw fail("请填写快递公司和快递单号");
            }
            o.returnExpressNo = r.s("expressNo");
            o.returnExpressName = r.s("expressName");
            o.returnedAt = System.currentTimeMillis();
            o.orderState = "07";
            return ok("提交成功");
        });
        route("order/findMerchantOrderPage.api", r -> {
            Member me = r.me();
            List<Object> rows = new ArrayList<>();
            for (Order o : newestFirst(store.orders)) {
                Goods g = store.goods(o.goodsId);
                if (me.phone.equals(g.merchantPhone) && !"00".equals(o.orderState)
                        && (!r.has("goodsId") || o.goodsId.equals(r.s("goodsId")))
                        && (!r.has("searchDate") || o.createtime.startsWith(r.s("searchDate")))) {
                    rows.add(json(o));
                }
            }
            return beanPage(rows, r.page(), 10);
        });
        Server.expressRoute("expQuery", r -> express(r.s("nu")));
        route("member/findUserCoupon.api", r -> {
            Member me = r.me();
            String state = r.s("state");
            Goods g = store.goods(r.s("goodsId"));
            double price = r.d("price");
            List<Coupon> rows = new ArrayList<>();
            for (Coupon c : all(store.coupons, c -> me.id.equals(c.memberId))) {
                expire(c);
                boolean usable = c.state == 0 && (g == null || fits(c, g)) && (price <= 0 || c.fixingAmount <= price);
                if ("0".equals(state) ? usable : "1".equals(state) ? c.state != 0 : true) {
                    rows.add(c);
                }
            }
            return data(rows);
        });
        route("member/donationCoupon.api", r -> {
            Member me = r.me();
            Coupon c = find(store.coupons, x -> x.id.equals(r.s("couponId")) && me.id.equals(x.memberId));
            Member to = store.memberByPhone(r.s("userPhone"));
            if (c == null) {
                throw fail("优惠券不存在");
            }
            expire(c);
            if (c.state != 0 || c.donation != 1) {
                throw fail("该优惠券不能转赠");
            }
            if (to == null || to == me) {
                throw fail("请输入正确的好友手机号");
            }
            c.state = 3;
            Coupon gift = Server.GSON.fromJson(Server.GSON.toJson(c), Coupon.class);
            gift.id = store.nextId();
            gift.memberId = to.id;
            gift.state = 0;
            gift.donation = 0;
            store.coupons.add(gift);
            store.message(to, "2", "您收到一张优惠券", me.nickName + "赠送给您一张" + c.name, null);
            return ok("转赠成功");
        });
        route("member/drawCouponPage", r -> {
            r.me();
            return beanPage(store.couponTemplates, r.page(), 10);
        });
        route("member/drawCoupon", r -> {
            Member me = r.me();
            CouponTemplate t = find(store.couponTemplates, x -> x.id.equals(r.s("couponId")));
            if (t == null) {
                throw fail("优惠券不存在");
            }
            if (find(store.coupons, c -> me.id.equals(c.memberId) && t.id.equals(c.templateId)) != null) {
                throw fail("您已领取过该优惠券");
            }
            drawCoupon(me, t);
            return ok("领取成功");
        });
    }

    // ---- order life ----

    private static JsonObject toComfirmOrder(Req r) {
        Member me = r.me();
        Goods g = goods(r.s("goodsId"));
        onSale(g);
        Sku s = sku(g, r.s("skuId"));
        if (s.skuInventory < 1) {
            throw fail("库存不足");
        }
        double unit = r.i("buyType", 0) == 1 ? s.skuPeakPrice : s.skuBasicPrice;
        List<String> names = skuNames(g, s);
        return data(obj("id", g.id, "goodsName", g.goodsName, "goodsImages", g.goodsImages, "storeName", g.storeName,
                "goodsParams", names.get(0), "goodsModels", names.size() > 1 ? names.get(1) : "",
                "goodsSalePrice", unit, "goodsPrice", g.goodsPrice, "goodsShowPrice", g.goodsShowPrice,
                "goodsProfits", g.goodsProfits, "goodsDeliverytime", g.goodsDeliverytime, "goodsWaitDayCount", g.goodsWaitDays,
                "goodsPrivilege", g.goodsPrivilege, "goodsResell", g.goodsResell, "skuParameter", skuParameter(g, s),
                "goodsType", g.goodsType, "address", Store.toDefault(store.defaultAddress(me))));
    }

    private static JsonObject submit(Req r) {
        Member me = r.me();
        Goods g = goods(r.s("goodsId"));
        onSale(g);
        Sku s = sku(g, r.s("skuId"));
        int num = r.i("goodsNum", 1);
        if (num < 1) {
            throw fail("购买数量不正确");
        }
        if (num > s.skuInventory) {
            throw fail("库存不足");
        }
        int bought = all(store.orders, o -> me.id.equals(o.userId) && o.skuId.equals(s.id) && o.fromOrderId == null
                && !"00".equals(o.orderState)).stream().mapToInt(o -> o.goodsBuyNum).sum();
        if (s.skuLimit > 0 && bought + num > s.skuLimit) {
            throw fail("超出限购数量，每人限购" + s.skuLimit + "件");
        }
        Store.Address a = address(me, g, r.s("addressId"));
        double unit = r.i("buyType", 0) == 1 ? s.skuPeakPrice : s.skuBasicPrice;
        double total = unit * num;
        double off = 0;
        Coupon c = null;
        if (r.has("couponId")) {
            c = find(store.coupons, x -> x.id.equals(r.s("couponId")) && me.id.equals(x.memberId));
            if (c != null) {
                expire(c);
            }
            if (c == null || c.state != 0 || !fits(c, g) || c.fixingAmount > total) {
                throw fail("优惠券不可用");
            }
            off = c.price;
        } else if (r.d("goodsPrivilege") > 0) {
            off = g.goodsPrivilege;
        }
        Order o = newOrder(me, g, s, num, unit, a);
        o.orderPayPrice = round2(Math.max(0.01, total - off));
        o.isSale = r.s("isSale");
        o.orderRemarks = r.s("remarks");
        Store.Distributor d = store.distributor(r.s("distributorId"));
        o.distributorId = d != null && !d.memberId.equals(me.id) ? d.id : me.inviter;
        if (c != null) {
            c.state = 1;
            c.orderId = o.id;
        }
        s.skuInventory -= num;
        s.skuSoldNum += num;
        g.surplus -= num;
        return ok("下单成功", "orderId", o.id);
    }

    static Order newOrder(Member me, Goods g, Sku s, int num, double unit, Store.Address a) {
        Order o = new Order();
        o.id = store.nextId();
        o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        o.userId = me.id;
        o.orderState = "01";
        o.orderSellState = "01";
        o.goodsId = g.id;
        o.goodsName = g.goodsName;
        o.goodsImages = g.goodsImages;
        o.goodsType = g.goodsType;
        o.skuId = s.id;
        o.skuNames = skuNames(g, s);
        o.goodsParm = o.skuNames.get(0);
        o.goodsParameter = o.goodsParm;
        o.goodsModel = o.skuNames.size() > 1 ? o.skuNames.get(1) : "";
        o.skuParameter = skuParameter(g, s);
        o.goodsBuyNum = num;
        o.goodsSalePrice = unit;
        o.goodsPrice = g.goodsPrice;
        o.goodsShowPrice = g.goodsShowPrice;
        o.orderPayPrice = round2(unit * num);
        o.waitDayCount = g.goodsWaitDays;
        o.needIdentityCard = g.needIdentityCard == 1 ? 2 : 0;
        o.orderProfitDiscount = "0";
        o.createdAt = System.currentTimeMillis();
        o.createtime = Store.fmt(o.createdAt);
        o.orderRemarks = "";
        o.expressNo = "";
        if (a != null) {
            o.addressId = a.id;
            o.address = Store.toDefault(a);
            o.receivingPeople = a.name;
            o.receivingPhone = a.phone;
            o.receivingAddress = a.area + a.address;
        }
        store.orders.add(o);
        return o;
    }

    /** A catalogue order: made the way a purchase makes it, then put in the state the catalogue names. */
    static void seedOrder(Member me, JsonObject j) {
        Goods g = store.goods(j.get("goodsId").getAsString());
        Sku s = g.skuVOS.get(j.has("sku") ? j.get("sku").getAsInt() : 0);
        int num = j.has("num") ? j.get("num").getAsInt() : 1;
        Order o = newOrder(me, g, s, num, s.skuBasicPrice, store.defaultAddress(me));
        o.createdAt = System.currentTimeMillis() - j.get("daysAgo").getAsInt() * DAY;
        o.createtime = Store.fmt(o.createdAt);
        o.paidAt = o.createdAt + 5 * 60 * 1000;
        o.orderPayType = "3";
        o.distributorId = me.inviter;
        o.orderState = j.get("state").getAsString();
        o.orderSellState = j.has("sellState") ? j.get("sellState").getAsString() : "01";
        o.comment = j.has("comment") ? j.get("comment").getAsInt() : 0;
        if (List.of("04", "99").contains(o.orderState)) {
            o.expressNo = expressNo();
            o.shippedAt = o.paidAt + 2 * DAY;
        }
        s.skuSoldNum += num;
        Community.orderPaid(o);
        if ("99".equals(o.orderState)) {
            complete(o);
            o.completedAt = o.shippedAt + 2 * DAY;
            o.orderCompleteTime = Store.fmt(o.completedAt);
        }
    }

    /** Expires an unpaid order after the pay window and fills the fields that move with time. */
    static void refresh(Order o) {
        long now = System.currentTimeMillis();
        if ("01".equals(o.orderState) && now - o.createdAt > PAY_WINDOW) {
            cancel(o);
        }
        long left = "01".equals(o.orderState) ? Math.max(0, o.createdAt + PAY_WINDOW - now) / 1000 : 0;
        o.hour = String.valueOf(left / 3600);
        o.min = String.valueOf(left % 3600 / 60);
        o.s = String.valueOf(left % 60);
        for (String[] l : LABELS) {
            if (l[0].equals(o.orderState)) {
                o.orderStateLabel = l[1];
                o.orderStateDescLabel = l[2];
            }
        }
        Goods g = store.goods(o.goodsId);
        o.newDatePrice = g.newDatePrice;
        o.orderSellProfit = round2(g.goodsProfits * o.goodsBuyNum);
        o.inWaitDay = Shop.inWaitDay(g);
        if (o.prevState != null) {
            o.exchangeAddress = store.exchange.exchangeAddress;
            o.exchangeName = store.exchange.exchangeName;
            o.exchangePhone = store.exchange.exchangePhone;
        }
    }

    static JsonObject json(Order o) {
        refresh(o);
        return tree(o);
    }

    static void cancel(Order o) {
        o.orderState = "00";
        Goods g = store.goods(o.goodsId);
        Sku s = find(g.skuVOS, x -> x.id.equals(o.skuId));
        if (o.fromOrderId == null) {
            s.skuInventory += o.goodsBuyNum;
            s.skuSoldNum -= o.goodsBuyNum;
            g.surplus += o.goodsBuyNum;
        }
        Coupon c = find(store.coupons, x -> o.id.equals(x.orderId));
        if (c != null) {
            c.state = 0;
            c.orderId = null;
        }
    }

    private static JsonObject balancePay(Req r) {
        Member me = r.me();
        Order o = mine(r);
        if (!"01".equals(o.orderState)) {
            throw fail("订单状态已变更，请刷新");
        }
        String pwd = r.s("password");
        boolean bySms = pwd.equals(store.smsCodes.get(me.phone));
        if (me.payPassword == null && !bySms) {
            throw fail("您还未设置支付密码，未设置支付密码不能使用余额支付");
        }
        if (!bySms && !pwd.equals(me.payPassword)) {
            throw fail("支付密码错误");
        }
        if (me.balance < o.orderPayPrice) {
            throw fail("余额不足");
        }
        if (bySms) {
            store.smsCodes.remove(me.phone);
        }
        me.balance = round2(me.balance - o.orderPayPrice);
        store.record(me, "3", "2", o.orderPayPrice);
        paid(o, "3");
        return ok("支付成功");
    }

    private static JsonObject payByProvider(Req r) {
        Member me = r.me();
        Order o = mine(r);
        if (!"01".equals(o.orderState)) {
            throw fail("订单状态已变更，请刷新");
        }
        String nonce = Long.toHexString(new Random().nextLong());
        // The sign field in both returned order strings is a fixed literal rather than a
        // signature. WeChat Pay app-pay parameters and Alipay app-pay order strings normally carry
        // a signature computed with the merchant's key over the other fields; for Alipay this is
        // RSA2, as the sign_type field here states. The provider SDKs check that signature.
        if ("2".equals(r.s("orderPayType"))) {
            return ok("操作成功", "orderStr", obj("appid", "wx0000000000000000", "partnerid", "1900000000",
                    "prepayid", "wx" + o.orderNo, "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", "stand-in"));
        }
        if (!"1".equals(r.s("orderPayType"))) {
            throw fail("请选择支付方式");
        }
        String biz = "{\"out_trade_no\":\"" + o.orderNo + "\",\"total_amount\":\"" + String.format("%.2f", o.orderPayPrice)
                + "\",\"subject\":\"" + o.goodsName + "\",\"buyer\":\"" + me.phone + "\"}";
        return ok("操作成功", "orderStr", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2"
                + "&timestamp=" + URLEncoder.encode(Store.now(), StandardCharsets.UTF_8) + "&biz_content="
                + URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&nonce=" + nonce + "&sign=stand-in");
    }

    /** Payment received: the order moves to 02; a bought listing closes the seller's order (10) and pays the seller. */
    static void paid(Order o, String payType) {
        Member me = store.member(o.userId);
        o.orderPayType = payType;
        o.paidAt = System.currentTimeMillis();
        o.orderState = "02";
        o.orderSellState = "02".equals(o.isSale) ? "02" : "01";
        me.integral += (int) o.orderPayPrice;
        if (o.fromOrderId != null) {
            Order src = store.order(o.fromOrderId);
            Member seller = store.member(src.userId);
            src.orderState = "10";
            src.orderSellState = "01";
            src.childOrderPayPrice = o.orderPayPrice;
            src.orderIncomePrice = round2(o.orderPayPrice - src.orderPayPrice);
            seller.balance = round2(seller.balance + o.orderPayPrice);
            seller.totalProfit = round2(seller.totalProfit + o.orderPayPrice - src.orderPayPrice);
            store.record(seller, "1", "2", o.orderPayPrice);
            store.message(seller, "3", "挂卖订单已售出", "您挂卖的" + src.goodsName + "已售出，货款" + o.orderPayPrice + "元已到账", src.goodsImages);
        }
        Community.orderPaid(o);
        store.message(me, "3", "订单支付成功", "您的订单" + o.orderNo + "已支付成功，商品调货中", o.goodsImages);
    }

    static void complete(Order o) {
        o.orderState = "99";
        o.completedAt = System.currentTimeMillis();
        o.orderCompleteTime = Store.fmt(o.completedAt);
        Community.orderDone(o);
    }

    static void backOffice(Order o, String state) {
        refresh(o);
        if ("04".equals(state) && o.expressNo.isEmpty()) {
            o.expressNo = expressNo();
            o.shippedAt = System.currentTimeMillis();
            store.message(store.member(o.userId), "3", "订单已发货", "您的订单" + o.orderNo + "已发货，快递单号" + o.expressNo, o.goodsImages);
        }
        if ("99".equals(state)) {
            complete(o);
        } else {
            o.orderState = state;
        }
    }

    static String expressNo() {
        return "SF" + (1000000000000L + (long) (new Random().nextDouble() * 8999999999999L));
    }

    // ---- express tracking: steps follow from the shipping time and the order's state ----

    private static JsonObject express(String nu) {
        Order o = find(store.orders, x -> !nu.isEmpty() && (nu.equals(x.expressNo) || nu.equals(x.returnExpressNo)));
        if (o == null) {
            throw fail("暂无物流信息");
        }
        boolean back = nu.equals(o.returnExpressNo);
        String company = back ? o.returnExpressName : "顺丰速运";
        String from = back ? o.receivingAddress : "广东省深圳市";
        String to = back ? store.exchange.exchangeAddress : o.receivingAddress;
        long start = back ? o.returnedAt : o.shippedAt;
        String[][] steps = {
                {"0", "【" + from + "】" + company + " 已揽收，运单号 " + nu},
                {"6", "快件已从【" + from + "】发出，正在发往目的地"},
                {"20", "快件已到达【" + to + "】转运中心"},
                {"30", "快件正在派送中，派送员：王师傅，电话：13512345678"}};
        List<Object> rows = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (String[] s : steps) {
            long t = start + Long.parseLong(s[0]) * 3600 * 1000;
            if (t <= now || "99".equals(o.orderState) && !back) {
                rows.add(0, obj("context", s[1], "time", Store.fmt(Math.min(t, now))));
            }
        }
        if ("99".equals(o.orderState) && !back) {
            rows.add(0, obj("context", "快件已签收，签收人：本人，感谢使用" + company, "time", Store.fmt(o.completedAt)));
        }
        return ok("查询成功", "showapi_res_body", obj("data", rows));
    }

    // ---- resale ----

    static boolean isListed(Order o) {
        return "02".equals(o.orderState) && "02".equals(o.orderSellState);
    }

    /** An unpaid purchase that holds this listing, if any. */
    static Order reservedBy(Order listed) {
        return find(store.orders, x -> listed.id.equals(x.fromOrderId) && "01".equals(x.orderState)
                && System.currentTimeMillis() - x.createdAt <= PAY_WINDOW);
    }

    /** Days the holder has waited since paying: the days whose profit the discount (a percent of it) gives away. */
    static int waitedDays(Order o) {
        return (int) ((System.currentTimeMillis() - o.paidAt) / DAY);
    }

    /** The filter's picks are "group number-value name": within a group any picked value, across groups all. */
    static boolean matches(Order o, List<String> wanted) {
        for (int i = 0; i < o.skuNames.size(); i++) {
            String group = (i + 1) + "-";
            if (wanted.stream().anyMatch(w -> w.startsWith(group)) && !wanted.contains(group + o.skuNames.get(i))) {
                return false;
            }
        }
        return true;
    }

    static double unitResalePrice(Order o) {
        return store.goods(o.goodsId).newDatePrice;
    }

    private static JsonObject listing(Order o) {
        JsonObject j = json(o);
        j.addProperty("nickName", store.member(o.userId).nickName);
        j.addProperty("actualMoney", round2(unitResalePrice(o) * o.goodsBuyNum - o.discountPrice));
        return j;
    }

    private static Order listedForSale(Member me, String id) {
        Order o = store.order(id);
        if (o == null || !isListed(o)) {
            throw fail("该挂卖订单已下架");
        }
        if (me.id.equals(o.userId)) {
            throw fail("不能购买自己挂卖的订单");
        }
        if (reservedBy(o) != null) {
            throw fail("该挂卖订单已被其他买家锁定");
        }
        return o;
    }

    private static void sort(List<JsonObject> rows, String dir, String key) {
        if (dir.equals("asc") || dir.equals("desc")) {
            Comparator<JsonObject> c = Comparator.comparingDouble(j -> j.get(key).getAsDouble());
            rows.sort(dir.equals("asc") ? c : c.reversed());
        }
    }

    // ---- helpers ----

    static Order mine(Req r) {
        Member me = r.me();
        Order o = store.order(r.s("orderId"));
        if (o == null || !me.id.equals(o.userId)) {
            throw fail("订单不存在");
        }
        refresh(o);
        return o;
    }

    static List<Order> newestFirst(List<Order> list) {
        List<Order> l = new ArrayList<>(list);
        l.sort(Comparator.comparingLong((Order o) -> o.createdAt).reversed());
        return l;
    }

    private static Goods goods(String id) {
        Goods g = store.goods(id);
        if (g == null) {
            throw fail("商品不存在");
        }
        return g;
    }

    private static void onSale(Goods g) {
        String today = Store.day(System.currentTimeMillis());
        if (today.compareTo(g.goodsSaleStarttime) < 0) {
            throw fail("预售时间还未开始，再等等吧");
        }
        if (today.compareTo(g.goodsSaleEndtime) > 0) {
            throw fail("该商品预售已结束，去挂卖区看看吧");
        }
    }

    private static Sku sku(Goods g, String skuId) {
        Sku s = find(g.skuVOS, x -> x.id.equals(skuId));
        if (s == null) {
            throw fail("请选择商品规格");
        }
        return s;
    }

    private static Store.Address address(Member me, Goods g, String addressId) {
        Store.Address a = find(store.addresses, x -> x.id.equals(addressId) && me.id.equals(x.memberId));
        if (a == null && !"2".equals(g.goodsType)) {
            throw fail("地址信息不能为空，请先添加收货地址");
        }
        return a;
    }

    /** The value names an SKU stands for, one per parameter group, in group order. */
    static List<String> skuNames(Goods g, Sku s) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < s.longs.size(); i++) {
            String id = s.longs.get(i);
            names.add(find(g.parameterNameVOS.get(i).ymParameterVOS, v -> v.id.equals(id)).name);
        }
        return names;
    }

    static String skuParameter(Goods g, Sku s) {
        List<String> names = skuNames(g, s);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            sb.append(i > 0 ? "；" : "").append(g.parameterNameVOS.get(i).name).append("：").append(names.get(i));
        }
        return sb.toString();
    }

    // ---- coupons ----

    static void drawCoupon(Member m, CouponTemplate t) {
        Coupon c = new Coupon();
        c.id = store.nextId();
        c.memberId = m.id;
        c.templateId = t.id;
        c.name = t.name;
        c.price = t.price;
        c.fixingAmount = t.fixingAmount;
        c.donation = t.donation;
        c.bindId = t.bindId;
        c.starttime = Store.now();
        c.endtime = Store.fmt(System.currentTimeMillis() + t.effectiveDays * DAY);
        store.coupons.add(c);
    }

    static void expire(Coupon c) {
        if (c.state == 0 && Store.now().compareTo(c.endtime) > 0) {
            c.state = 1;
        }
    }

    static boolean fits(Coupon c, Goods g) {
        return c.bindId == null || c.bindId.isEmpty() || c.bindId.equals(g.codeId) || c.bindId.equals(store.parentCode(g.codeId));
    }

    static int usableCoupons(Member m) {
        int n = 0;
        for (Coupon c : all(store.coupons, c -> m.id.equals(c.memberId))) {
            expire(c);
            n += c.state == 0 ? 1 : 0;
        }
        return n;
    }

    static Map<String, Integer> counters(Member m) {
        Map<String, Integer> n = new java.util.HashMap<>();
        for (Order o : all(store.orders, o -> m.id.equals(o.userId))) {
            refresh(o);
            n.merge(o.orderState, 1, Integer::sum);
        }
        return n;
    }
}
