/*
 * Holds one sell-order row as a Serializable bean whose getters and setters read and write the
 * fields directly, with no conversion or checks. It also defines the order state codes as
 * two-digit strings, "01" to "05", for callers to compare with orderState, and the class itself
 * never uses them. The numeric fields are primitives, so unset ones read 0 or 0.0 rather than
 * null.
 */
package com.callenia.app.model.bean;

import java.io.Serializable;

/**
 * 我的出售订单page
 */
public class MySellOrderResult implements Serializable {
    /**
     * The codes are Strings with a leading zero, so compare them with equals. For example, "5" or
     * the int 5 never matches ORDER_STATE_WAIT_refund, and == can be false for equal text built
     * elsewhere.
     */
    public static final String ORDER_STATE_WAIT_refund = "05";
    public static final String ORDER_STATE_obligation = "01";
    public static final String ORDER_STATE_waiting = "02";
    public static final String ORDER_STATE_wait_delivery = "03";
    public static final String ORDER_STATE_wait_receiving = "04";
    private String id;
    private String goodsId;
    private String orderNo;
    /**
     * orderState is not limited to the five codes and may hold any String, including null, so a
     * switch over it needs a default branch. Write ORDER_STATE_waiting.equals(getOrderState()) so
     * a null state gives false instead of throwing.
     */
    private String orderState;
    private double orderPayPrice;
    private double orderSellProfit;
    /**
     * waitDayCount is text, while inWaitDay and myWaitDay are ints, so parse it before comparing
     * with them.
     */
    private String waitDayCount;
    private int inWaitDay;
    private int goodsBuyNum;
    private String goodsImages;//商品展示图片
    private double goodsPrice;//进价
    private double goodsSalePrice;//原价
    private String goodsName;//商品名称
    /**
     * The current price, purchase price and original price are independent doubles, and no profit
     * or discount is derived from them here.
     */
    private double newDatePrice;//当前价格
    private String goodsParm;  //商品参数
    private String goodsModel; // 商品型号
    private String deliveryDayCount;// 发货天数
    private int myWaitDay; // 我的等待天数
    /**
     * The profit discount is a String, so parse it before using it in any arithmetic.
     */
    private String orderProfitDiscount;// 利润折扣

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public double getOrderPayPrice() {
        return orderPayPrice;
    }

    public void setOrderPayPrice(double orderPayPrice) {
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

    public int getInWaitDay() {
        return inWaitDay;
    }

    public void setInWaitDay(int inWaitDay) {
        this.inWaitDay = inWaitDay;
    }

    public int getGoodsBuyNum() {
        return goodsBuyNum;
    }

    public void setGoodsBuyNum(int goodsBuyNum) {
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

    public String getDeliveryDayCount() {
        return deliveryDayCount;
    }

    public void setDeliveryDayCount(String deliveryDayCount) {
        this.deliveryDayCount = deliveryDayCount;
    }

    public int getMyWaitDay() {
        return myWaitDay;
    }

    /**
     * The value is stored with no range check, so negative day counts pass through unchanged.
     */
    public void setMyWaitDay(int myWaitDay) {
        this.myWaitDay = myWaitDay;
    }

    public String getOrderProfitDiscount() {
        return orderProfitDiscount;
    }

    public void setOrderProfitDiscount(String orderProfitDiscount) {
        this.orderProfitDiscount = orderProfitDiscount;
    }
}
