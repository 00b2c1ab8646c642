// Stand-in for the app's e-commerce backend (the real server can't be had): reviews with replies and likes,
// articles (发现) with comments, and the distribution side (小鱼摊主: sub-accounts, bound users, bills, reports, QR codes).
package com.callenia.server;

import static com.callenia.server.Server.beanPage;
import static com.callenia.server.Server.data;
import static com.callenia.server.Server.fail;
import static com.callenia.server.Server.obj;
import static com.callenia.server.Server.ok;
import static com.callenia.server.Server.route;
import static com.callenia.server.Server.store;
import static com.callenia.server.Server.tree;
import static com.callenia.server.Store.all;
import static com.callenia.server.Store.find;
import static com.callenia.server.Store.round2;

import com.callenia.server.Server.Req;
import com.callenia.server.Store.Apply;
import com.callenia.server.Store.Article;
import com.callenia.server.Store.Bill;
import com.callenia.server.Store.Cmt;
import com.callenia.server.Store.Distributor;
import com.callenia.server.Store.Goods;
import com.callenia.server.Store.Member;
import com.callenia.server.Store.Order;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class Community {

    static final String[][] TAGS = {{"全部", ""}, {"有图", "haveImage"}, {"好评", "goodComment"}, {"中评", "middleComment"},
            {"差评", "badComment"}};

    static void routes() {
        route("api/comment/selectCommentNum", r -> {
            List<Cmt> l = reviews(r.s("goodsId"));
            List<Object> tags = new ArrayList<>();
            for (String[] t : TAGS) {
                tags.add(obj("name", t[0], "value", String.valueOf(all(l, k -> matches(k, t[1])).size()), "parameter", t[1]));
            }
            return data(obj("dataList", tags));
        });
        route("api/comment/selectCommentPage", r -> {
            Member me = r.opt();
            if (r.has("id")) {
                List<Cmt> l = replies(r.s("id"));
                if (cmt(r.s("id")).goodsId != null && cmt(r.s("id")).parentId == null) {
                    java.util.Collections.reverse(l); // a review's answers newest first: the app puts a new one on top
                }
                return page(l, me, r.page());
            }
            List<Cmt> l = reviews(r.s("goodsId"));
            for (String[] t : TAGS) {
                if (!t[1].isEmpty() && "1".equals(r.s(t[1]))) {
                    l = all(l, k -> matches(k, t[1]));
                }
            }
            return page(l, me, r.page());
        });
        route("api/comment/selectComment", r -> data(obj("comment", json(cmt(r.s("id")), r.opt(), true))));
        route("api/comment/insertComment", r -> {
            Member me = r.me();
            if (!r.has("goodsComment")) {
                throw fail("评论内容不能为空");
            }
            if (!r.has("orderId")) {
                return reply(me, r.s("sendId"), r.s("goodsComment"));
            }
            Order o = store.order(r.s("orderId"));
            if (o == null || !me.id.equals(o.userId) || !"99".equals(o.orderState)) {
                throw fail("该订单不能评价");
            }
            if (o.comment != 0) {
                throw fail("该订单已评价");
            }
            Cmt k = newCmt(me, r.s("goodsComment"), imgs(r.s("img")));
            k.orderId = o.id;
            k.goodsId = o.goodsId;
            k.skuParameter = o.skuParameter;
            k.goodsStar = clampStar(r.i("goodsStar", 5));
            k.commentGrade = Math.max(0, Math.min(2, r.i("commentGrade", 0)));
            k.anonym = r.i("anonym", 0);
            o.comment = 1;
            return ok("评价成功", "data", obj("comment", json(k, me, false)));
        });
        route("api/comment/insertAdditionalConment", r -> {
            Member me = r.me();
            Order o = store.order(r.s("orderId"));
            Cmt k = o == null ? null : find(store.cmts, x -> o.id.equals(x.orderId));
            if (k == null || !me.id.equals(o.userId)) {
                throw fail("请先评价该订单");
            }
            if (k.additionalConment != null) {
                throw fail("已追加过评价");
            }
            if (!r.has("commentMsg")) {
                throw fail("追评内容不能为空");
            }
            k.additionalConment = r.s("commentMsg");
            k.additionalCommentImgList = imgs(r.s("img"));
            k.additionalDateString = Store.now();
            o.comment = 2;
            return ok("追评成功");
        });
        route("api/comment/uploadCommentImg", r -> {
            r.me();
            return data(obj("imgs", List.of(Server.upload(r, "imgs"))));
        });
        route("api/comment/zan", r -> {
            Member me = r.me();
            String id = r.s("commentId");
            Cmt k = find(store.cmts, x -> x.id.equals(id));
            Article a = find(store.articles, x -> x.id.equals(id));
            java.util.Set<String> likes = k != null ? k.likes : a != null ? a.likes : null;
            if (likes == null) {
                throw fail("内容不存在");
            }
            boolean liked = likes.add(me.id) || !likes.remove(me.id);
            return ok(liked ? "点赞成功" : "已取消点赞", "data", obj("zan", likes.size(), "doZan", liked));
        });
        route("api/articleClassify/selectArticleClassifyList", r -> data(obj("dataList", store.articleClasses)));
        route("api/article/selectArticlePage", r -> {
            Member me = r.opt();
            if ("POST".equals(r.method) || r.has("id") && !r.has("articleClassifyId")) {
                List<Cmt> l = all(store.cmts, k -> r.s("id").equals(k.articleId) && k.parentId == null);
                l.sort(Comparator.comparingLong((Cmt k) -> k.createdAt).reversed()); // newest first, as the app adds one
                return page(l, me, r.page());
            }
            return articles(all(store.articles, a -> a.articleClassifyId.equals(r.s("articleClassifyId"))), me, r.page());
        });
        route("api/article/selectRecommendArticlePage", r -> articles(all(store.articles, a -> a.recommend), r.opt(), r.page()));
        route("api/article/selectArticle", r -> {
            Article a = find(store.articles, x -> x.id.equals(r.s("id")));
            if (a == null) {
                throw fail("文章不存在");
            }
            return data(obj("comment", json(a, r.opt())));
        });
        route("api/article/addArticleComment", r -> {
            Member me = r.me();
            if (!r.has("goodsComment")) {
                throw fail("评论内容不能为空");
            }
            Article a = find(store.articles, x -> x.id.equals(r.s("sendId")));
            if (a == null) {
                return reply(me, r.s("sendId"), r.s("goodsComment"));
            }
            Cmt k = newCmt(me, r.s("goodsComment"), new ArrayList<>());
            k.articleId = a.id;
            return data(obj("comment", json(k, me, false)), "msg", "评论成功");
        });

        // distribution
        route("api/distributor/selectDistributor", r -> data(obj("distributor", mineD(r))));
        route("api/distributor/selectDistributorCodeList", r -> {
            Distributor d = mineD(r);
            List<Object> rows = new ArrayList<>();
            for (Distributor c : all(store.distributors, x -> d.id.equals(x.parentId))) {
                Member m = store.member(c.memberId);
                JsonObject j = tree(c);
                j.addProperty("phone", m.phone);
                j.addProperty("scale", String.valueOf(c.scale));
                j.addProperty("userNum", String.valueOf(all(store.members, x -> c.id.equals(x.inviter)).size()));
                j.addProperty("number", String.valueOf(paidOrders(List.of(c.id)).size()));
                j.addProperty("createDateLabel", Store.day(c.createdAt));
                rows.add(j);
            }
            return beanPage(rows, r.page(), 10);
        });
        route("api/distributor/saveDistributor", r -> {
            Distributor d = mineD(r);
            double scale = r.d("scale");
            Distributor c = find(store.distributors, x -> x.id.equals(r.s("id")) && d.id.equals(x.parentId));
            if (r.i("status", 1) == 0) {
                if (c == null) {
                    throw fail("分销账号不存在");
                }
                store.distributors.remove(c);
                return ok("已解除绑定");
            }
            if (scale <= 0 || scale > d.scale) {
                throw fail("分成比例应在0到" + d.scale + "之间");
            }
            if (c == null) {
                Member m = store.memberByPhone(r.s("userPhone"));
                if (m == null) {
                    throw fail("该手机号尚未注册");
                }
                if (store.distributorOf(m) != null) {
                    throw fail("该用户已是摊主");
                }
                c = newDistributor(m, "2", d.id, scale);
                for (Apply a : all(store.applies, a -> a.memberId.equals(m.id) && "0".equals(a.status))) {
                    a.status = "1";
                }
                return ok("绑定成功");
            }
            c.scale = scale;
            return ok("修改成功");
        });
        route("api/distributor/selectDistributorBindUser", r -> {
            Distributor mine = mineD(r);
            Distributor d = r.has("distributorId") ? store.distributor(r.s("distributorId")) : mine;
            if (d == null || d != mine && !mine.id.equals(d.parentId)) {
                throw fail("摊主不存在");
            }
            List<Object> rows = new ArrayList<>();
            for (Member m : store.members) {
                Distributor via = store.distributor(m.inviter);
                int kind = via == null ? 0 : via == d ? 1 : d.id.equals(via.parentId) ? 2 : 0;
                if (kind > 0) {
                    List<Order> l = all(paidOrders(List.of(via.id)), o -> m.id.equals(o.userId));
                    rows.add(obj("id", m.id, "distributorId", via.id, "phone", Store.masked(m.phone),
                            "userImages", m.images, "createDateLabel", m.createtime.substring(0, 10), "distributorType", kind,
                            "distributorTypeLabel", kind == 1 ? "直属用户" : "间接用户", "orderQuantity", String.valueOf(l.size()),
                            "rental", String.valueOf(round2(l.stream().mapToDouble(o -> o.orderPayPrice).sum()))));
                }
            }
            return beanPage(rows, r.page(), 10);
        });
        route("api/distributor/selectUserDistributorBill", r -> {
            Distributor d = mineD(r);
            List<Bill> l = all(store.bills, b -> d.id.equals(b.distributorId) && b.billType.equals(r.s("type")));
            java.util.Collections.reverse(l);
            return beanPage(l, r.page(), 10);
        });
        route("api/distributor/selectUserDistributorReport", r -> {
            Distributor d = mineD(r);
            if (r.page() > 1) {
                return beanPage(new ArrayList<>(), r.page(), 10);
            }
            // time is the month picked ("yyyy-MM"); type "1" reports that month, "2" its year
            boolean year = "2".equals(r.s("type"));
            long from = r.has("time") ? Store.parse((year ? r.s("time").substring(0, 4) + "-01" : r.s("time")) + "-01") : 0;
            Calendar end = Calendar.getInstance();
            end.setTimeInMillis(from);
            end.add(year ? Calendar.YEAR : Calendar.MONTH, from == 0 ? 1000 : 1);
            List<String> children = all(store.distributors, x -> d.id.equals(x.parentId)).stream().map(x -> x.id)
                    .collect(java.util.stream.Collectors.toList());
            double[] direct = report(List.of(d.id), d, "1", from, end.getTimeInMillis());
            double[] indirect = report(children, d, "2", from, end.getTimeInMillis());
            return beanPage(List.of(obj("directUserNum", (int) direct[0], "directRental", direct[1], "directProfit", direct[2],
                    "indirectUserNum", (int) indirect[0], "indirectRental", indirect[1], "indirectProfig", indirect[2],
                    "allUserNum", (int) (direct[0] + indirect[0]), "allRental", round2(direct[1] + indirect[1]),
                    "allProfit", round2(direct[2] + indirect[2]))), 1, 10);
        });
        route("api/distributor/selectDistributorOrder", r -> {
            Distributor d = mineD(r);
            List<String> ids = new ArrayList<>();
            if (!"2".equals(r.s("type"))) {
                ids.add(d.id);
            }
            if (!"1".equals(r.s("type"))) {
                all(store.distributors, x -> d.id.equals(x.parentId)).forEach(x -> ids.add(x.id));
            }
            String q = r.s("searchString");
            List<Object> rows = new ArrayList<>();
            for (Order o : Orders.newestFirst(paidOrders(ids))) {
                if ((!r.has("distributorId") || r.s("distributorId").equals(o.distributorId))
                        && (!r.has("userId") || r.s("userId").equals(o.userId))
                        && (!r.has("status") || r.s("status").equals(o.orderState))
                        && (q.isEmpty() || o.orderNo.contains(q) || o.goodsName.contains(q))) {
                    Distributor via = store.distributor(o.distributorId);
                    JsonObject j = Orders.json(o);
                    j.addProperty("income", String.valueOf(round2(o.orderPayPrice * via.scale / 100)));
                    j.addProperty("mainIncome", String.valueOf(via == d ? 0 : round2(o.orderPayPrice * (d.scale - via.scale) / 100)));
                    j.addProperty("scale", String.valueOf(via.scale));
                    rows.add(j);
                }
            }
            return beanPage(rows, r.page(), 10);
        });
        route("api/distributor/saveUserDistributorApply", r -> {
            Member me = r.me();
            if (store.distributorOf(me) != null) {
                throw fail("您已经是摊主了");
            }
            if (!r.has("userName") || !r.s("phone").matches("1\\d{10}")) {
                throw fail("请填写姓名和手机号");
            }
            Distributor up = store.distributor(r.s("distributorId"));
            if (up == null) {
                newDistributor(me, String.valueOf(Math.max(1, r.i("type", 1))), null, 10);
                return ok("申请成功，您已成为小鱼摊主");
            }
            Apply a = Server.GSON.fromJson(Server.GSON.toJson(r.q), Apply.class);
            a.id = store.nextId();
            a.memberId = me.id;
            a.distributorId = up.id;
            a.userImg = me.images;
            a.status = "0";
            a.createDateLabel = Store.now();
            store.applies.add(a);
            return ok("申请已提交，请等待摊主审核");
        });
        route("api/distributor/selectUserDistributorApply", r -> {
            Distributor d = mineD(r);
            return beanPage(all(store.applies, a -> d.id.equals(a.distributorId) && "0".equals(a.status)), r.page(), 10);
        });
        route("api/distributor/selectUserDistributorApplyNum", r -> {
            Distributor d = mineD(r);
            List<Apply> l = all(store.applies, a -> d.id.equals(a.distributorId) && "0".equals(a.status));
            return data(obj("num", l.size()));
        });
        route("api/distributor/rejectUserDistributorApply", r -> {
            Distributor d = mineD(r);
            Apply a = find(store.applies, x -> x.id.equals(r.s("id")) && d.id.equals(x.distributorId) && "0".equals(x.status));
            if (a == null) {
                throw fail("申请不存在");
            }
            a.status = "2";
            a.remake = r.s("remake");
            return ok("已拒绝");
        });
        route("api/distributor/cancelUserDistributorCode", r -> {
            Distributor d = mineD(r);
            if (d.parentId == null) {
                throw fail("您不是线上店长，无需注销");
            }
            store.distributors.remove(d);
            return ok("已注销线上店长身份");
        });
        route("api/distributor/withdrawDeposit", r -> {
            Distributor d = mineD(r);
            Member me = store.member(d.memberId);
            double money = r.d("money");
            if (!r.has("cashAccount") || money <= 0 || money > me.balance) {
                throw fail("提现金额或账号不正确");
            }
            me.balance = round2(me.balance - money);
            Bill b = bill(d, "3", money);
            b.status = "1";
            b.depositScale = 100;
            b.serviceChargeScale = 0.6;
            b.serviceCharge = round2(money * 0.006);
            b.actualAmount = round2(money - b.serviceCharge);
            b.remake = "";
            return ok("提现申请已提交");
        });
        route("goods/createProductQRCode", r -> {
            Member me = r.me();
            Store.QrBatch q = new Store.QrBatch();
            q.memberId = me.id;
            q.createDate = String.valueOf(System.currentTimeMillis());
            q.filePath = Server.host + "img/qrcode-" + store.nextId() + ".png";
            q.status = "2";
            store.qrBatches.add(q);
            return ok("商品二维码已生成");
        });
        route("goods/selectYmWaitQRCodeZipFilesPage", r -> {
            Member me = r.me();
            List<Store.QrBatch> l = all(store.qrBatches, q -> me.id.equals(q.memberId));
            java.util.Collections.reverse(l);
            return beanPage(l, r.page(), 10);
        });
    }

    // ---- comments ----

    static List<Cmt> reviews(String goodsId) {
        List<Cmt> l = all(store.cmts, k -> goodsId.equals(k.goodsId) && k.parentId == null);
        l.sort(Comparator.comparingLong((Cmt k) -> k.createdAt).reversed());
        return l;
    }

    private static List<Cmt> replies(String id) {
        List<Cmt> l = all(store.cmts, k -> id.equals(k.parentId));
        l.sort(Comparator.comparingLong((Cmt k) -> k.createdAt));
        return l;
    }

    private static boolean matches(Cmt k, String tag) {
        switch (tag) {
            case "haveImage":
                return k.commentImgList != null && !k.commentImgList.isEmpty();
            case "goodComment":
                return k.commentGrade == 0;
            case "middleComment":
                return k.commentGrade == 1;
            case "badComment":
                return k.commentGrade == 2;
            default:
                return true;
        }
    }

    private static Cmt cmt(String id) {
        Cmt k = find(store.cmts, x -> x.id.equals(id));
        if (k == null) {
            throw fail("评论不存在");
        }
        return k;
    }

    private static Cmt newCmt(Member me, String text, List<String> imgs) {
        Cmt k = new Cmt();
        k.id = store.nextId();
        k.memberId = me.id;
        k.goodsComment = text;
        k.commentImgList = imgs;
        k.createdAt = System.currentTimeMillis();
        store.cmts.add(k);
        return k;
    }

    private static JsonObject reply(Member me, String parentId, String text) {
        Cmt parent = cmt(parentId);
        Cmt k = newCmt(me, text, new ArrayList<>());
        k.parentId = parent.id;
        k.goodsId = parent.goodsId;
        k.articleId = parent.articleId;
        return data(obj("comment", json(k, me, false)), "msg", "回复成功");
    }

    private static List<String> imgs(String joined) {
        return joined.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(joined.split(",")));
    }

    private static int clampStar(int n) {
        return Math.max(1, Math.min(5, n));
    }

    private static JsonObject page(List<Cmt> l, Member me, int page) {
        List<Object> rows = new ArrayList<>();
        for (Cmt k : l) {
            rows.add(json(k, me, false));
        }
        return beanPage(rows, page, 10);
    }

    /** A review, reply or article comment as the app reads it (GoodsSellOrderResult fields), seen by `me`. */
    static JsonObject json(Cmt k, Member me, boolean full) {
        JsonObject j = tree(k);
        Member author = store.member(k.memberId);
        j.addProperty("createUserName", k.anonym == 1 ? "匿名用户" : author.nickName);
        j.addProperty("createUserImage", k.anonym == 1 ? "" : author.images);
        j.addProperty("createDateLabel", Store.fmt(k.createdAt).substring(0, 16));
        j.addProperty("zan", k.likes.size());
        j.addProperty("doZan", me != null && k.likes.contains(me.id));
        if (k.parentId != null) {
            j.addProperty("sendUserName", store.member(cmt(k.parentId).memberId).nickName);
        }
        List<Cmt> rs = replies(k.id);
        List<Object> first = new ArrayList<>();
        for (Cmt x : rs.subList(0, Math.min(2, rs.size()))) {
            first.add(json(x, me, false));
        }
        j.add("slaveComments", obj("dataList", first, "totalRows", rs.size(), "page", 1));
        j.addProperty("totalRows", rs.size());
        Goods g = k.goodsId == null ? null : store.goods(k.goodsId);
        if (full && g != null) {
            j.add("briefGoodsAppVO", obj("goodsId", g.id, "goodsImages", g.goodsImages, "goodsName", g.goodsName,
                    "goodsSalePrice", g.goodsSalePrice));
        }
        return j;
    }

    static JsonObject json(Article a, Member me) {
        JsonObject j = tree(a);
        Store.Collect c = me == null ? null : find(store.collects, x -> me.id.equals(x.memberId) && a.id.equals(x.goodsId));
        j.addProperty("createDateLabel", Store.day(a.createdAt));
        j.addProperty("zan", a.likes.size());
        j.addProperty("doZan", me != null && a.likes.contains(me.id));
        j.addProperty("isCollect", c == null ? 0 : 1);
        j.addProperty("collectId", c == null ? null : c.collectId);
        j.addProperty("totalRows", all(store.cmts, k -> a.id.equals(k.articleId)).size());
        return j;
    }

    private static JsonObject articles(List<Article> l, Member me, int page) {
        l.sort(Comparator.comparingLong((Article a) -> a.createdAt).reversed());
        List<Object> rows = new ArrayList<>();
        for (Article a : l) {
            rows.add(json(a, me));
        }
        return beanPage(rows, page, 10);
    }

    // ---- distribution ----

    private static Distributor mineD(Req r) {
        Distributor d = store.distributorOf(r.me());
        if (d == null) {
            throw fail("您还不是小鱼摊主");
        }
        return d;
    }

    /** Whether the order came through this member's distributor account or one of its online managers. */
    static boolean distributes(Member me, Order o) {
        Distributor mine = store.distributorOf(me), via = store.distributor(o.distributorId);
        return mine != null && via != null && (via == mine || mine.id.equals(via.parentId));
    }

    private static Distributor newDistributor(Member m, String type, String parentId, double scale) {
        Distributor d = new Distributor();
        d.id = store.nextId();
        d.memberId = m.id;
        d.type = type;
        d.parentId = parentId;
        d.scale = scale;
        d.userName = m.nickName;
        d.userImg = m.images;
        d.createdAt = System.currentTimeMillis();
        store.distributors.add(d);
        return d;
    }

    private static List<Order> paidOrders(List<String> distributorIds) {
        return all(store.orders, o -> o.distributorId != null && distributorIds.contains(o.distributorId) && o.paidAt > 0 && !"00".equals(o.orderState));
    }

    /** {users, sales, my profit} of the users bound to these distributors, for orders paid in [from, to). */
    private static double[] report(List<String> ids, Distributor me, String billType, long from, long to) {
        double users = all(store.members, m -> m.inviter != null && ids.contains(m.inviter)).size();
        List<Order> l = all(paidOrders(ids), o -> o.paidAt >= from && o.paidAt < to);
        double sales = round2(l.stream().mapToDouble(o -> o.orderPayPrice).sum());
        double profit = round2(all(store.bills, b -> me.id.equals(b.distributorId) && billType.equals(b.billType)
                && l.stream().anyMatch(o -> o.id.equals(b.orderId))).stream().mapToDouble(b -> b.amount).sum());
        return new double[]{users, sales, profit};
    }

    private static Bill bill(Distributor d, String type, double amount) {
        Bill b = new Bill();
        b.distributorId = d.id;
        b.billType = type;
        b.amount = round2(amount);
        b.billNo = "B" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + store.nextId();
        b.createDateLabel = Store.now();
        b.performDateLabel = "";
        store.bills.add(b);
        return b;
    }

    /** A paid order earns its distributor (and the distributor above) a share, frozen until the order completes. */
    static void orderPaid(Order o) {
        Distributor d = store.distributor(o.distributorId);
        if (d == null) {
            return;
        }
        Bill b = bill(d, "1", o.orderPayPrice * d.scale / 100);
        b.orderId = o.id;
        b.status = "2";
        Distributor up = store.distributor(d.parentId);
        if (up != null && up.scale > d.scale) {
            Bill u = bill(up, "2", o.orderPayPrice * (up.scale - d.scale) / 100);
            u.orderId = o.id;
            u.status = "2";
            u.sourceScale = up.scale - d.scale;
            u.userPhone = Store.masked(store.member(o.userId).phone);
            u.distributorCodeTypeLabel = "线上分销";
        }
    }

    /** The order is done: its distributor shares are paid into the distributors' balances. */
    static void orderDone(Order o) {
        for (Bill b : all(store.bills, b -> o.id.equals(b.orderId) && "2".equals(b.status))) {
            b.status = "1";
            b.performDateLabel = Store.now();
            Member m = store.member(store.distributor(b.distributorId).memberId);
            m.balance = round2(m.balance + b.amount);
            m.totalProfit = round2(m.totalProfit + b.amount);
            store.record(m, "1", "2", b.amount);
        }
    }
}
