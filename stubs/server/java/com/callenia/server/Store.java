// Stand-in for the app's e-commerce backend (the real server can't be had): the in-memory state it keeps,
// loaded from stubs/server/catalog.json. Field names are the app's bean field names (com.callenia.app.model.bean.*),
// so Gson turns these objects into the JSON the app reads; @Hide fields stay on the server.
package com.callenia.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Store {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Hide {
    }

    static final long DAY = 24L * 3600 * 1000;

    static class Member {
        String id, phone, nickName, images, sex, birthday, createtime;
        double balance, totalProfit;
        int integral;
        @Hide String password, payPassword, qqId, wxId, inviter;
        @Hide int loginNum;
        @Hide boolean merchant, kf, greeted;
    }

    static class Category {
        String id, codeName, codeImg;
        List<Category> codeList;
    }

    static class ParamVal {
        String id, name, img;
    }

    static class ParamGroup {
        String name;
        List<ParamVal> ymParameterVOS;
    }

    static class Sku {
        String id, goodsId;
        double skuBasicPrice, skuPeakPrice;
        int skuInventory, skuLimit;
        List<String> longs;
        @Hide int skuSoldNum;
    }

    static class Label {
        String name;
    }

    static class Goods {
        String id, goodsId, goodsName, storeName, goodsImages, goodsDeliverytime, goodsSaleStarttime, goodsSaleEndtime,
                goodsType, goodsPiiic, goodsQuantity, createtime, goodsParameterName, goodsModelName;
        double goodsSalePrice, goodsPrice, goodsShowPrice, goodsProfits, newDatePrice, goodsPrivilege, orderSellProfits;
        int goodsWaitDays, quickBuy, surplus, goodsBuyNum, knum, goodsResell;
        List<String> goodsPictures, goodsDesc, goodsParams, goodsModels;
        List<ParamGroup> parameterNameVOS;
        List<Sku> skuVOS;
        List<Label> ymGoodsLabels;
        @Hide String codeId, activityId, brandId, merchantPhone, isHot, isActivity;
        @Hide int needIdentityCard;
    }

    static class Banner {
        String picUrl, picLink, picLinkType;
    }

    static class Activity {
        String id, activityName, activityLogo, activityImage, activityColor, activityUrl;
    }

    static class Subject {
        String subjectName, subjectTitle, subjectTitleImage, codeId, codeName;
    }

    static class News {
        String id, title, summary, images, time;
    }

    static class Address {
        String id, name, phone, area, address, isDefault;
        @Hide String memberId;
    }

    static class DefaultAddress {
        String addressId, addressName, addressPhone, addressArea, address;
        Card userCard;
    }

    static class CouponTemplate {
        String id, name, bindId;
        double price, fixingAmount;
        int effectiveDays, donation;
    }

    static class Coupon {
        String id, name, starttime, endtime, bindId;
        double price, fixingAmount;
        int state, donation;
        @Hide String memberId, templateId, orderId;
    }

    static class Collect {
        String collectId, goodsId;
        @Hide String memberId;
    }

    static class Card {
        String id, cardName, cardId;
        @Hide String memberId;
    }

    static class Order {
        String id, orderNo, orderState, orderSellState, orderStateLabel, orderStateDescLabel, goodsId, goodsName, goodsImages,
                goodsParm, goodsModel, goodsParameter, skuParameter, goodsType, orderPayType, createtime, orderRemarks,
                expressNo, receivingPeople, receivingPhone, receivingAddress, addressId, orderProfitDiscount, orderCompleteTime,
                userId, exchangeAddress, exchangeName, exchangePhone, hour, min, s;
        double goodsSalePrice, goodsPrice, goodsShowPrice, orderPayPrice, newDatePrice, orderSellProfit, discountPrice;
        int goodsBuyNum, inWaitDay, waitDayCount, needIdentityCard, comment;
        Double childOrderPayPrice, orderIncomePrice;
        DefaultAddress address;
        @Hide String skuId, isSale, fromOrderId, distributorId, prevState, cardId, returnExpressNo, returnExpressName;
        @Hide List<String> skuNames;
        @Hide long createdAt, paidAt, shippedAt, completedAt, returnedAt;
    }

    static class Cmt {
        String id, orderId, goodsId, skuParameter, goodsComment, additionalConment, additionalDateString;
        int goodsStar;
        List<String> commentImgList, additionalCommentImgList;
        @Hide String memberId, articleId, parentId;
        @Hide int commentGrade, anonym;
        @Hide long createdAt;
        @Hide Set<String> likes = new HashSet<>();
    }

    static class ArticleClass {
        String id, articleClassifyName, articleClassifyImg, articleClassifyTitleImg, articleClassifyTitleName,
                articleClassifySignature;
    }

    static class ImgDetails {
        String imgPath;
        int imgWidth, imgHeight;
    }

    static class Article {
        String id, commentTitle, goodsComment, createUserName, createUserImage;
        ImgDetails commentImgDetails;
        @Hide String articleClassifyId;
        @Hide boolean recommend;
        @Hide long createdAt;
        @Hide Set<String> likes = new HashSet<>();
    }

    static class MsgGroup {
        String id, msgGroupName, msgGroupImage;
    }

    static class Msg {
        String id, msgTitle, msgContent, msgImage, msgCreateTime;
        @Hide String groupId, memberId;
    }

    static class Record {
        String recordNo, type, state, createtime;
        double money;
        @Hide String memberId;
    }

    static class Distributor {
        String id, type, userName, userImg;
        @Hide String memberId, parentId;
        @Hide double scale;
        @Hide long createdAt;
    }

    static class Bill {
        String billNo, createDateLabel, performDateLabel, status, userPhone, distributorCodeTypeLabel, remake;
        double amount, sourceScale, actualAmount, platformAmount, serviceCharge, depositScale, serviceChargeScale;
        @Hide String distributorId, billType, orderId;
    }

    static class QrBatch {
        String createDate, filePath, status;
        @Hide String memberId;
    }

    static class Apply {
        String id, userName, phone, userImg, type, remake, status, createDateLabel;
        @Hide String memberId, distributorId;
    }

    static class Exchange {
        String exchangeAddress, exchangeName, exchangePhone;
    }

    // ---- the state ----
    final List<Member> members = new ArrayList<>();
    final Map<String, Member> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    List<Category> categories = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<Activity> activities = new ArrayList<>();
    List<Subject> codeSubjects = new ArrayList<>(), brandSubjects = new ArrayList<>();
    List<String> hotWords = new ArrayList<>(), infoMessages = new ArrayList<>();
    List<News> news = new ArrayList<>(), problems = new ArrayList<>();
    List<CouponTemplate> couponTemplates = new ArrayList<>();
    List<ArticleClass> articleClasses = new ArrayList<>();
    List<Article> articles = new ArrayList<>();
    List<MsgGroup> msgGroups = new ArrayList<>();
    Exchange exchange = new Exchange();
    final List<Address> addresses = new ArrayList<>();
    final List<Coupon> coupons = new ArrayList<>();
    final List<Collect> collects = new ArrayList<>();
    final List<Card> cards = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Cmt> cmts = new ArrayList<>();
    final List<Msg> msgs = new ArrayList<>();
    final List<Record> records = new ArrayList<>();
    final List<Distributor> distributors = new ArrayList<>();
    final List<Bill> bills = new ArrayList<>();
    final List<QrBatch> qrBatches = new ArrayList<>();
    final List<Apply> applies = new ArrayList<>();
    private long seq = 100000;

    String nextId() {
        return String.valueOf(++seq);
    }

    static String now() {
        return fmt(System.currentTimeMillis());
    }

    static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    static long parse(String s) {
        try {
            return new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(s).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String masked(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) {
            if (p.test(t)) {
                return t;
            }
        }
        return null;
    }

    static <T> List<T> all(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).collect(Collectors.toList());
    }

    Member memberByPhone(String phone) {
        return find(members, m -> m.phone.equals(phone));
    }

    Member member(String id) {
        return find(members, m -> m.id.equals(id));
    }

    Goods goods(String id) {
        return find(goods, g -> g.id.equals(id));
    }

    Order order(String id) {
        return find(orders, o -> o.id.equals(id));
    }

    Distributor distributorOf(Member m) {
        return find(distributors, d -> d.memberId.equals(m.id));
    }

    Distributor distributor(String id) {
        return find(distributors, d -> d.id.equals(id));
    }

    /** The category id and its parent's, for matching goods and coupons to a category. */
    String parentCode(String codeId) {
        for (Category c : categories) {
            if (c.codeList != null && find(c.codeList, s -> s.id.equals(codeId)) != null) {
                return c.id;
            }
        }
        return codeId;
    }

    String codeName(String codeId) {
        for (Category c : categories) {
            if (c.id.equals(codeId)) {
                return c.codeName;
            }
            for (Category s : c.codeList) {
                if (s.id.equals(codeId)) {
                    return s.codeName;
                }
            }
        }
        return "";
    }

    Address defaultAddress(Member m) {
        Address a = find(addresses, x -> x.memberId.equals(m.id) && "1".equals(x.isDefault));
        return a != null ? a : find(addresses, x -> x.memberId.equals(m.id));
    }

    static DefaultAddress toDefault(Address a) {
        if (a == null) {
            return null;
        }
        DefaultAddress d = new DefaultAddress();
        d.addressId = a.id;
        d.addressName = a.name;
        d.addressPhone = a.phone;
        d.addressArea = a.area;
        d.address = a.address;
        return d;
    }

    void message(Member m, String groupId, String title, String content, String image) {
        Msg x = new Msg();
        x.id = nextId();
        x.groupId = groupId;
        x.memberId = m == null ? null : m.id;
        x.msgTitle = title;
        x.msgContent = content;
        x.msgImage = image == null ? "" : image;
        x.msgCreateTime = now();
        msgs.add(x);
    }

    void record(Member m, String type, String state, double money) {
        Record r = new Record();
        r.recordNo = "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + nextId();
        r.memberId = m.id;
        r.type = type;
        r.state = state;
        r.money = round2(money);
        r.createtime = now();
        records.add(r);
    }

    // ---- loading the catalogue ----

    /** Replaces {{host}} with the server's base URL and {{today+N}} / {{today-N}} with dates relative to today. */
    static String expand(String text, String host) {
        text = text.replace("{{host}}", host);
        Matcher m = Pattern.compile("\\{\\{today([+-]\\d+)?\\}\\}").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""));
            m.appendReplacement(sb, day(System.currentTimeMillis() + days * DAY));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    void load(String json, Gson gson) {
        JsonObject c = gson.fromJson(json, JsonObject.class);
        categories = list(gson, c, "categories", Category.class);
        goods = list(gson, c, "goods", Goods.class);
        for (Goods g : goods) {
            g.goodsId = g.id;
            g.goodsParameterName = g.parameterNameVOS.get(0).name;
            g.goodsParams = g.parameterNameVOS.get(0).ymParameterVOS.stream().map(v -> v.name).collect(Collectors.toList());
            g.goodsModelName = g.parameterNameVOS.size() > 1 ? g.parameterNameVOS.get(1).name : "";
            g.goodsModels = g.parameterNameVOS.size() > 1
                    ? g.parameterNameVOS.get(1).ymParameterVOS.stream().map(v -> v.name).collect(Collectors.toList())
                    : new ArrayList<>();
            g.surplus = 0;
            for (Sku s : g.skuVOS) {
                s.goodsId = g.id;
                g.surplus += s.skuInventory;
            }
        }
        banners = list(gson, c, "banners", Banner.class);
        activities = list(gson, c, "activities", Activity.class);
        codeSubjects = list(gson, c, "codeSubjects", Subject.class);
        brandSubjects = list(gson, c, "brandSubjects", Subject.class);
        hotWords = list(gson, c, "hotWords", String.class);
        infoMessages = list(gson, c, "infoMessages", String.class);
        news = list(gson, c, "news", News.class);
        problems = list(gson, c, "problems", News.class);
        couponTemplates = list(gson, c, "couponTemplates", CouponTemplate.class);
        articleClasses = list(gson, c, "articleClasses", ArticleClass.class);
        msgGroups = list(gson, c, "msgGroups", MsgGroup.class);
        exchange = gson.fromJson(c.get("exchange"), Exchange.class);
        for (JsonElement e : c.getAsJsonArray("messages")) {
            JsonObject o = e.getAsJsonObject();
            Msg x = gson.fromJson(o, Msg.class);
            x.id = nextId();
            msgs.add(x);
        }
        for (JsonElement e : c.getAsJsonArray("members")) {
            JsonObject o = e.getAsJsonObject();
            Member m = gson.fromJson(o, Member.class);
            m.loginNum = 1;
            members.add(m);
            for (JsonElement a : o.getAsJsonArray("addresses")) {
                Address ad = gson.fromJson(a, Address.class);
                ad.id = nextId();
                ad.memberId = m.id;
                addresses.add(ad);
            }
            if (o.has("distributor")) {
                JsonObject d = o.getAsJsonObject("distributor");
                Distributor ds = gson.fromJson(d, Distributor.class);
                ds.memberId = m.id;
                ds.userName = m.nickName;
                ds.userImg = m.images;
                ds.createdAt = System.currentTimeMillis() - 30 * DAY;
                distributors.add(ds);
            }
            for (JsonElement t : o.getAsJsonArray("coupons")) {
                Orders.drawCoupon(m, find(couponTemplates, x -> x.id.equals(t.getAsString())));
            }
        }
        for (JsonElement e : c.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            Orders.seedOrder(memberByPhone(o.get("phone").getAsString()), o);
        }
        for (JsonElement e : c.getAsJsonArray("reviews")) {
            JsonObject o = e.getAsJsonObject();
            Cmt r = seedCmt(gson, o);
            Goods g = goods(r.goodsId);
            r.skuParameter = Orders.skuParameter(g, g.skuVOS.get(0));
            seedReplies(gson, o, r);
        }
        for (JsonElement e : c.getAsJsonArray("articles")) {
            JsonObject o = e.getAsJsonObject();
            Article a = gson.fromJson(o, Article.class);
            a.createdAt = parse(o.get("createDate").getAsString());
            articles.add(a);
            for (JsonElement ce : o.getAsJsonArray("comments")) {
                Cmt k = seedCmt(gson, ce.getAsJsonObject());
                k.articleId = a.id;
                seedReplies(gson, ce.getAsJsonObject(), k);
            }
        }
    }

    private Cmt seedCmt(Gson gson, JsonObject o) {
        Cmt k = gson.fromJson(o, Cmt.class);
        k.id = nextId();
        k.memberId = memberByPhone(o.get("phone").getAsString()).id;
        k.createdAt = parse(o.get("createDate").getAsString());
        cmts.add(k);
        return k;
    }

    private void seedReplies(Gson gson, JsonObject o, Cmt parent) {
        if (!o.has("replies")) {
            return;
        }
        for (JsonElement re : o.getAsJsonArray("replies")) {
            Cmt r = seedCmt(gson, re.getAsJsonObject());
            r.parentId = parent.id;
            r.goodsId = parent.goodsId;
            r.articleId = parent.articleId;
        }
    }

    private static <T> List<T> list(Gson gson, JsonObject c, String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        JsonArray a = c.getAsJsonArray(key);
        for (JsonElement e : a) {
            out.add(gson.fromJson(e, type));
        }
        return out;
    }
}
