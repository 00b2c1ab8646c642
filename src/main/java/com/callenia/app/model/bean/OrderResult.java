/*
 * Carries one order's data as plain private fields with matching getters and setters, plus the
 * two-digit order state codes and a static lookup that turns a code into its display label.
 * Nothing here validates or converts values: prices, counts and times arrive mostly as Strings,
 * with a few doubles, and stay as set. The usual path is to read the raw code with getOrderState()
 * and pass it to the static getOrderState(String) to get the label.
 */
package com.callenia.app.model.bean;

import java.io.Serializable;

/**
 * Serializable, so every field must stay a primitive, a String or another Serializable type, or
 * Java serialization of an instance fails.
 */
public class OrderResult implements Serializable {
    private String id;
    private String hour;
    private String min;
    private String s;
    private String orderNo;
    /**
     * Holds one of the two-digit codes declared below, not a label; pass it to the static
     * getOrderState(String) for display text.
     */
    private String orderState;
    /**
     * A String, while goodsPrice and the other amounts are doubles, so any arithmetic on it needs
     * parsing first.
     */
    private String orderPayPrice;
    private double orderSellProfit;

    private String waitDayCount;
    private String inWaitDay;
    private String goodsBuyNum;
    private String goodsImages;
    private double goodsPrice;
    private double goodsSalePrice;
    private String goodsId;
    private String goodsName;
    private double newDatePrice;
    private String goodsParm;
    private String goodsModel;
    private String orderPayType;
    private String createtime;
    /**
     * An int, so it reads 0 when never set.
     */
    private int isCollect;
    private String orderSellState;
    private String expressNo;

    /**
     * 订单状态 00 已取消, 01 待付款, 02 调货中
     * 待发货03 待收货04
     * 交易成功99
     * 换货审核中05
     * 换货审核成功06
     * 换货中07
     * 换货成功08
     * 换货失败09
     * 已转卖10
     */
    public static final String ORDER_STATE_CANCLED = "00";
    /**
     * OBLIGATION and UNSELL share "01", so either name matches the same orders when compared with
     * equals.
     */
    public static final String ORDER_STATE_OBLIGATION = "01";
    public static final String ORDER_STATE_UNSELL = "01";
    /**
     * SELLED and WAITING share "02". Java forbids two case labels with the same value, so a switch
     * can use only one name per code; getOrderState uses UNSELL and SELLED.
     */
    public static final String ORDER_STATE_SELLED = "02";
    public static final String ORDER_STATE_WAITING = "02";
    public static final String ORDER_STATE_WAIT_DELIVERY = "03";
    public static final String ORDER_STATE_WAIT_RECEIVE = "04";
    public static final String ORDER_STATE_FINISH = "99";

    /**
     * Codes 05 to 09 are the exchange steps that getOrderState labels, from 换货审核中 through 换货失败.
     */
    public static final String ORDER_STATE_REFUND = "05";
    public static final String ORDER_STATE_REFUNDING = "07";
    public static final String ORDER_STATE_REFUND_SUCCESS = "08";
    public static final String ORDER_STATE_REFUND_FAIL = "09";

    /**
     * "06" is declared apart from 05 and 07, but by value it falls between them in the sequence.
     */
    public static final String ORDER_STATE_REFUND_AUDIT_SUCCESS = "06";
    public static final String ORDER_STATE_REFUND_SELL = "10";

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

    /**
     * The instance getter returns the raw code. The static getOrderState(String) overload below
     * has the same name and differs only by its parameter.
     */
    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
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

    public String getInWaitDay() {
        return inWaitDay;
    }

    public void setInWaitDay(String inWaitDay) {
        this.inWaitDay = inWaitDay;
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

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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


    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getOrderSellState() {
        return orderSellState;
    }

    public void setOrderSellState(String orderSellState) {
        this.orderSellState = orderSellState;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    /**
     * Maps a state code to its Chinese label through a String switch, which compares by equals.
     * For example, "04" matches ORDER_STATE_WAIT_RECEIVE and returns 待收货. A null argument throws
     * NullPointerException, because a switch on a String calls hashCode on it.
     */
    public static String getOrderState(String orderState) {
        // Also the result for any code with no case, so an unknown value such as "11" yields an
        // empty string rather than an error.
        String state = "";
        switch (orderState) {
            case ORDER_STATE_CANCLED:
                state = "已取消";
                break;
            case ORDER_STATE_UNSELL:
                state = "待付款";
                break;
            case ORDER_STATE_SELLED:
                state = "调货中";
                break;
            case ORDER_STATE_WAIT_DELIVERY:
                state = "待发货";
                break;
            case ORDER_STATE_WAIT_RECEIVE:
                state = "待收货";
                break;
            case ORDER_STATE_FINISH:
                state = "交易成功";
                break;
            case ORDER_STATE_REFUND:
                state = "换货审核中";
                break;
            case ORDER_STATE_REFUND_AUDIT_SUCCESS:
                state = "换货审核成功";
                break;
            case ORDER_STATE_REFUNDING:
                state = "换货中";
                break;
            case ORDER_STATE_REFUND_SUCCESS:
                state = "换货成功";
                break;
            case ORDER_STATE_REFUND_FAIL:
                state = "换货失败";
                break;
            case ORDER_STATE_REFUND_SELL:
                state = "已转卖";
                break;
        }
        // The value returned from each case arm is the label assigned there; no case falls
        // through, because each one ends in break.
        return state;
    }
}
