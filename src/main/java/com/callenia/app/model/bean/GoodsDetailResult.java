/*
 * Holds one goods detail record as a mutable Serializable bean. Each private field has a public
 * getter and setter that read or write it directly, with no checks, conversion, copying or derived
 * values. Related values such as goodsPrice, goodsSalePrice and goodsShowPrice, or the
 * goodsPictures list and the goodsImages string, agree only if the caller sets them together.
 * Primitive fields read 0 until set, while Double, String, List and object fields read null. No
 * serialVersionUID is declared, so Java serialization derives one from the class shape, and adding
 * or removing a field makes earlier serialized instances unreadable.
 */
package com.callenia.app.model.bean;

import com.callenia.app.ui.commodity.bean.ParameterNameVOS;
import com.callenia.app.ui.commodity.bean.SkuVOS;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情page
 */
public class GoodsDetailResult implements Serializable {
    /**
     * These two are int flags, 1 and 0, of the same type as isCollect, and no code in this class
     * reads them. A caller compares getIsCollect() against them itself. An isCollect that was
     * never set reads 0, the same value as STATE_UNCOLLECTE.
     */
    public static final int STATE_COLLECTED = 1;
    public static final int STATE_UNCOLLECTE = 0;

    /**
     * id is kept apart from goodsId, and no setter copies one into the other, so code must read
     * whichever one its data actually fills.
     */
    private String id;
    private String goodsName;
    /**
     * goodsPrice is a boxed Double, so it is null until set, and unboxing getGoodsPrice() into a
     * double then throws NullPointerException. The same holds for goodsSalePrice, goodsProfits and
     * newDatePrice, unlike the primitive orderSellProfits and goodsPrivilege, which default to
     * 0.0.
     */
    private Double goodsPrice;
    private Double goodsSalePrice;
    private String goodsParameter;
    private String goodsModel;
    private String goodsImages;
    private Double goodsProfits;
    /**
     * The sale start and end times are plain strings that are never parsed here, so any date
     * format or start-before-end check is the caller's job.
     */
    private String goodsSaleStarttime;
    private String goodsSaleEndtime;
    /**
     * goodsWaitDays and waitDayCount are ints, while inWaitDay and deliverGoodDayNum are Strings.
     * Arithmetic on the String ones needs parsing first, and Integer.parseInt throws
     * NumberFormatException on null or empty text.
     */
    private int goodsWaitDays;
    private String goodsState;
    private String createtime;
    private String isHot;
    /**
     * The quantity is text and is stored separately from the int goodsNum, and setting either one
     * leaves the other unchanged.
     */
    private String goodsQuantity;
    private String isActivity;
    private String goodsPiiic;
    private String storeName;
    private String goodsDeliverytime;
    private String orderSaleStartTime;
    private String orderSaleEndTime;
    /**
     * Each List setter stores the caller's reference as given, and its getter returns that same
     * object, so edits through a returned list change this bean. An unset list is null, not empty,
     * so check for null before iterating.
     */
    private List<String> goodsDesc;
    private List<String> goodsParams;
    private List<String> goodsModels;
    private List<YmGoodsLabels> ymGoodsLabels;
    private int knum;
    private int surplus;
    /**
     * isCollect and collectId are set separately, so changing one neither clears nor fills the
     * other.
     */
    private int isCollect;
    private String collectId;
    private Double newDatePrice;
    private String inWaitDay;
    private int goodsNum;//商品库存量
    private int goodsBuyNum;//商品购买量
    private String deliverGoodDayNum;
    /**
     * The profit is a primitive double, so an unset value and a real zero both read 0.0.
     */
    private double orderSellProfits;//返利多少金币
    private String goodsId;
    private int waitDayCount; // 等待出售天数
    private String goodsParameterName;
    private String goodsModelName;
    private List<String> goodsPictures;
    private String goodsType;
    /**
     * The display price is a String, unlike the numeric price fields, so it must be parsed before
     * any numeric comparison with goodsPrice or goodsSalePrice.
     */
    private String goodsShowPrice;
    private double goodsPrivilege;
    private int goodsResell;
    /**
     * Java serialization of this bean succeeds only if SkuVOS, ParameterNameVOS, YmGoodsLabels,
     * SlaveComments and each List implementation stored here are themselves serializable.
     */
    private List<SkuVOS> skuVOS;
    private List<ParameterNameVOS> parameterNameVOS;
    /**
     * skuParameter is a single String kept next to the skuVOS list, and neither is built from the
     * other.
     */
    private String skuParameter;
    private SlaveComments commentPageInfo;
    /**
     * This count is set on its own and is not computed from the comments held in commentPageInfo.
     */
    private int commentAllNum;
    /** 是否具备快速购买功能 1 具备 0 不具备**/
    private int quickBuy;


    public int getCommentAllNum() {
        return commentAllNum;
    }

    public void setCommentAllNum(int commentAllNum) {
        this.commentAllNum = commentAllNum;
    }

    public String getSkuParameter() {
        return skuParameter;
    }

    public void setSkuParameter(String skuParameter) {
        this.skuParameter = skuParameter;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Double getGoodsSalePrice() {
        return goodsSalePrice;
    }

    public void setGoodsSalePrice(Double goodsSalePrice) {
        this.goodsSalePrice = goodsSalePrice;
    }

    public String getGoodsImages() {
        return goodsImages;
    }

    public void setGoodsImages(String goodsImages) {
        this.goodsImages = goodsImages;
    }

    public String getGoodsParameter() {
        return goodsParameter;
    }

    public void setGoodsParameter(String goodsParameter) {
        this.goodsParameter = goodsParameter;
    }

    public String getGoodsModel() {
        return goodsModel;
    }

    public void setGoodsModel(String goodsModel) {
        this.goodsModel = goodsModel;
    }

    public Double getGoodsProfits() {
        return goodsProfits;
    }

    public void setGoodsProfits(Double goodsProfits) {
        this.goodsProfits = goodsProfits;
    }

    public String getGoodsSaleStarttime() {
        return goodsSaleStarttime;
    }

    public void setGoodsSaleStarttime(String goodsSaleStarttime) {
        this.goodsSaleStarttime = goodsSaleStarttime;
    }

    public String getGoodsSaleEndtime() {
        return goodsSaleEndtime;
    }

    public void setGoodsSaleEndtime(String goodsSaleEndtime) {
        this.goodsSaleEndtime = goodsSaleEndtime;
    }

    public int getGoodsWaitDays() {
        return goodsWaitDays;
    }

    public void setGoodsWaitDays(int goodsWaitDays) {
        this.goodsWaitDays = goodsWaitDays;
    }

    public String getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(String goodsState) {
        this.goodsState = goodsState;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getGoodsQuantity() {
        return goodsQuantity;
    }

    public void setGoodsQuantity(String goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }

    public String getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(String isActivity) {
        this.isActivity = isActivity;
    }

    public String getGoodsPiiic() {
        return goodsPiiic;
    }

    public void setGoodsPiiic(String goodsPiiic) {
        this.goodsPiiic = goodsPiiic;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getGoodsDeliverytime() {
        return goodsDeliverytime;
    }

    public void setGoodsDeliverytime(String goodsDeliverytime) {
        this.goodsDeliverytime = goodsDeliverytime;
    }

    public String getOrderSaleStartTime() {
        return orderSaleStartTime;
    }

    public void setOrderSaleStartTime(String orderSaleStartTime) {
        this.orderSaleStartTime = orderSaleStartTime;
    }

    public String getOrderSaleEndTime() {
        return orderSaleEndTime;
    }

    public void setOrderSaleEndTime(String orderSaleEndTime) {
        this.orderSaleEndTime = orderSaleEndTime;
    }

    public List<String> getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(List<String> goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public List<String> getGoodsParams() {
        return goodsParams;
    }

    public void setGoodsParams(List<String> goodsParams) {
        this.goodsParams = goodsParams;
    }

    public List<String> getGoodsModels() {
        return goodsModels;
    }

    public void setGoodsModels(List<String> goodsModels) {
        this.goodsModels = goodsModels;
    }

    /**
     * knum and surplus are plain ints with no bounds check, so negative or out-of-range values are
     * stored and returned as given.
     */
    public int getKnum() {
        return knum;
    }

    public void setKnum(int knum) {
        this.knum = knum;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    /**
     * This returns the raw int, and any value other than 1 or 0 is kept as is. A test of
     * getIsCollect() == STATE_COLLECTED therefore treats every such value as not collected.
     */
    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getInWaitDay() {
        return inWaitDay;
    }

    public void setInWaitDay(String inWaitDay) {
        this.inWaitDay = inWaitDay;
    }

    public Double getNewDatePrice() {
        return newDatePrice;
    }

    public void setNewDatePrice(Double newDatePrice) {
        this.newDatePrice = newDatePrice;
    }

    /**
     * The stock count and the bought count are independent ints, and neither setter adjusts the
     * other when one changes.
     */
    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getGoodsBuyNum() {
        return goodsBuyNum;
    }

    public void setGoodsBuyNum(int goodsBuyNum) {
        this.goodsBuyNum = goodsBuyNum;
    }

    public String getDeliverGoodDayNum() {
        return deliverGoodDayNum;
    }

    public void setDeliverGoodDayNum(String deliverGoodDayNum) {
        this.deliverGoodDayNum = deliverGoodDayNum;
    }

    public double getOrderSellProfits() {
        return orderSellProfits;
    }

    public void setOrderSellProfits(double orderSellProfits) {
        this.orderSellProfits = orderSellProfits;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * This returns the int wait count, while getInWaitDay returns a String, so comparing the two
     * needs a parse first.
     */
    public int getWaitDayCount() {
        return waitDayCount;
    }

    public void setWaitDayCount(int waitDayCount) {
        this.waitDayCount = waitDayCount;
    }

    public String getGoodsParameterName() {
        return goodsParameterName;
    }

    public void setGoodsParameterName(String goodsParameterName) {
        this.goodsParameterName = goodsParameterName;
    }

    public String getGoodsModelName() {
        return goodsModelName;
    }

    public void setGoodsModelName(String goodsModelName) {
        this.goodsModelName = goodsModelName;
    }

    public List<YmGoodsLabels> getYmGoodsLabels() {
        return ymGoodsLabels;
    }

    public void setYmGoodsLabels(List<YmGoodsLabels> ymGoodsLabels) {
        this.ymGoodsLabels = ymGoodsLabels;
    }

    public List<String> getGoodsPictures() {
        return goodsPictures;
    }

    public void setGoodsPictures(List<String> goodsPictures) {
        this.goodsPictures = goodsPictures;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsShowPrice() {
        return goodsShowPrice;
    }

    public void setGoodsShowPrice(String goodsShowPrice) {
        this.goodsShowPrice = goodsShowPrice;
    }

    public double getGoodsPrivilege() {
        return goodsPrivilege;
    }

    public void setGoodsPrivilege(double goodsPrivilege) {
        this.goodsPrivilege = goodsPrivilege;
    }

    public int getGoodsResell() {
        return goodsResell;
    }

    public void setGoodsResell(int goodsResell) {
        this.goodsResell = goodsResell;
    }

    public List<SkuVOS> getSkuVOS() {
        return skuVOS;
    }

    public void setSkuVOS(List<SkuVOS> skuVOS) {
        this.skuVOS = skuVOS;
    }

    public List<ParameterNameVOS> getParameterNameVOS() {
        return parameterNameVOS;
    }

    public void setParameterNameVOS(List<ParameterNameVOS> parameterNameVOS) {
        this.parameterNameVOS = parameterNameVOS;
    }

    /**
     * This returns null until a comment page has been set, so check it before reading from it.
     */
    public SlaveComments getCommentPageInfo() {
        return commentPageInfo;
    }

    public void setCommentPageInfo(SlaveComments commentPageInfo) {
        this.commentPageInfo = commentPageInfo;
    }

    /**
     * quickBuy reads 0 until set, so a detail whose data lacks the value reports that it has no
     * quick-buy feature.
     */
    public int getQuickBuy() {
        return quickBuy;
    }

    public void setQuickBuy(int quickBuy) {
        this.quickBuy = quickBuy;
    }
}
