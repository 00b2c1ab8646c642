/*
 * Holds the details of one order as a serializable data holder: each field is read through its
 * getter and, except addressId, written through a matching setter, with no checks, conversions or
 * links between fields, so values come back exactly as they were stored.
 */
package com.callenia.app.model.bean;

import java.io.Serializable;

/**
 * 订单详情Bean
 */
public class OrderDetailResult implements Serializable {


    /**
     * A fixed serialVersionUID keeps the serialized form stable; changing it makes Java reject
     * previously serialized instances with InvalidClassException when they are read back.
     */
    private static final long serialVersionUID = -3188401869427327629L;
    /**
     * This and waitDayCount are separate fields with separate accessors; setting one never updates
     * the other, so code that reads a wait-day value must read the same field that was written.
     */
    private  String inWaitDay;       // 等待天数

    /**
     * min, hour and s are plain strings with no parsing or range check here, so any text,
     * including null or an empty string, is kept as given.
     */
    private String min;
    private String hour;
    private String s;
    /**
     * This object, receivingAddress and addressId are three independent fields; none is derived
     * from another, so changing one leaves the others as they were. Serializing with a non-null
     * address needs DefaultAddressResult to be Serializable, otherwise writeObject throws
     * NotSerializableException.
     */
    private DefaultAddressResult address;   // 收货地址
    private String orderPayType;
    private  String createtime;         // 创建时间
    private  String receivingPeople;    // 收货人
    private  String receivingPhone;     // 收货人手机号
    private  String receivingAddress;   // 收货地址
    private  String orderRemarks;       // 备注
    private  String expressNo;          // 运单号
    private  String orderState;         // 订单状态
    private  String goodsId;            // 商品id
    private String id;
    private String waitDayCount; // 等待天数
    private String orderNo;
    /**
     * The paid price is kept as text while the goods prices below are double, so arithmetic that
     * mixes them has to parse this value first.
     */
    private String orderPayPrice;
    /**
     * Primitive double defaults to 0.0, so an order whose profit was never set reads as 0.0 and
     * cannot be told apart from one with a real zero.
     */
    private double orderSellProfit;//返利多少金币
    private String goodsBuyNum;
    private String goodsImages;//商品展示图片
    /**
     * Like the other primitive price fields, an unset value reads as 0.0; a goodsPrice of 12.5 is
     * returned as 12.5 with no rounding.
     */
    private double goodsPrice;//进价
    private double goodsSalePrice;//原价
    private String goodsName;//商品名称
    private double newDatePrice;//当前价格
    private String goodsParm;  //商品参数
    private String goodsModel; // 商品型号
    private double goodsShowPrice; // 展示价格
    /**
     * Boxed Double, so it stays null until set; unboxing getChildOrderPayPrice() into a double
     * while it is null throws NullPointerException.
     */
    private Double childOrderPayPrice; // 多笔订单时供订单支付使用的
    /**
     * Also a boxed Double that is null by default, unlike the primitive prices above, so callers
     * must check for null before using it in arithmetic.
     */
    private Double orderIncomePrice;// 订单实际收益
    private String orderProfitDiscount; // 利润折扣
    private String goodsType;
    /** 是否需要身份证*/
    private int needIdentityCard;
    /** 订单状态*/
    private String orderStateLabel;
    /** 订单状态说明*/
    private String orderStateDescLabel;
    private String addressId;       // 收货地址id



    /**
     * No setter in this class writes addressId, so this returns null unless the field was filled
     * by something outside these methods.
     */
    public String getAddressId() {
        return addressId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderPayPrice() {
        return orderPayPrice;
    }

    public void setOrderPayPrice(String orderPayPrice) {
        this.orderPayPrice = orderPayPrice;
    }

    public double getOrderSellProfit() {
        return orderSellProfit;
    }

    public void setOrderSellProfit(double orderSellProfit) {
        this.orderSellProfit = orderSellProfit;
    }

    public String getWaitDayCount() {
        return waitDayCount;
    }

    public void setWaitDayCount(String waitDayCount) {
        this.waitDayCount = waitDayCount;
    }

    public String getGoodsBuyNum() {
        return goodsBuyNum;
    }

    public void setGoodsBuyNum(String goodsBuyNum) {
        this.goodsBuyNum = goodsBuyNum;
    }

    public String getGoodsImages() {
        return goodsImages;
    }

    public void setGoodsImages(String goodsImages) {
        this.goodsImages = goodsImages;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getGoodsSalePrice() {
        return goodsSalePrice;
    }

    public void setGoodsSalePrice(double goodsSalePrice) {
        this.goodsSalePrice = goodsSalePrice;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getNewDatePrice() {
        return newDatePrice;
    }

    public void setNewDatePrice(double newDatePrice) {
        this.newDatePrice = newDatePrice;
    }

    public String getGoodsParm() {
        return goodsParm;
    }

    public void setGoodsParm(String goodsParm) {
        this.goodsParm = goodsParm;
    }

    public String getGoodsModel() {
        return goodsModel;
    }

    public void setGoodsModel(String goodsModel) {
        this.goodsModel = goodsModel;
    }

    /**
     * Returns the stored object itself, so changes made to it through this reference are seen by
     * every holder of this order.
     */
    public DefaultAddressResult getAddress() {
        return address;
    }

    /**
     * Stores the passed reference as is; later changes to that object by the caller also show up
     * through getAddress().
     */
    public void setAddress(DefaultAddressResult address) {
        this.address = address;
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(String orderPayType) {
        this.orderPayType = orderPayType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getReceivingPeople() {
        return receivingPeople;
    }

    public void setReceivingPeople(String receivingPeople) {
        this.receivingPeople = receivingPeople;
    }

    public String getReceivingPhone() {
        return receivingPhone;
    }

    public void setReceivingPhone(String receivingPhone) {
        this.receivingPhone = receivingPhone;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public String getOrderRemarks() {
        return orderRemarks;
    }

    public void setOrderRemarks(String orderRemarks) {
        this.orderRemarks = orderRemarks;
    }

    public String getInWaitDay() {
        return inWaitDay;
    }

    public void setInWaitDay(String inWaitDay) {
        this.inWaitDay = inWaitDay;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public double getGoodsShowPrice() {
        return goodsShowPrice;
    }

    public void setGoodsShowPrice(double goodsShowPrice) {
        this.goodsShowPrice = goodsShowPrice;
    }

    /**
     * May return null, since the field is a boxed Double with no default value.
     */
    public Double getChildOrderPayPrice() {
        return childOrderPayPrice;
    }

    public void setChildOrderPayPrice(Double childOrderPayPrice) {
        this.childOrderPayPrice = childOrderPayPrice;
    }

    public Double getOrderIncomePrice() {
        return orderIncomePrice;
    }

    /**
     * Accepts null, which clears any earlier value.
     */
    public void setOrderIncomePrice(Double orderIncomePrice) {
        this.orderIncomePrice = orderIncomePrice;
    }

    public String getOrderProfitDiscount() {
        return orderProfitDiscount;
    }

    public void setOrderProfitDiscount(String orderProfitDiscount) {
        this.orderProfitDiscount = orderProfitDiscount;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * Returns the raw int; this class gives no meaning to particular values beyond the 0 default.
     */
    public int getNeedIdentityCard() {
        return needIdentityCard;
    }

    public void setNeedIdentityCard(int needIdentityCard) {
        this.needIdentityCard = needIdentityCard;
    }

    public String getOrderStateLabel() {
        return orderStateLabel;
    }

    public void setOrderStateLabel(String orderStateLabel) {
        this.orderStateLabel = orderStateLabel;
    }

    public String getOrderStateDescLabel() {
        return orderStateDescLabel;
    }

    /**
     * Stored independently of orderState and orderStateLabel; setting one state field does not
     * refresh the others.
     */
    public void setOrderStateDescLabel(String orderStateDescLabel) {
        this.orderStateDescLabel = orderStateDescLabel;
    }
}
