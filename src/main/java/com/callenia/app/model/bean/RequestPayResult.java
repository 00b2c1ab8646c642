/*
 * Result of a pay request: order id and number, a needIdentityCard int, buy count, pay price and
 * wait day count, with counts and prices kept as strings. orderNo, orderPayPrice and mWaitDayCount
 * can be replaced after creation.
 */
package com.callenia.app.model.bean;

public class RequestPayResult {

    private String orderId;
    private String orderNo;
    /**
     * An int code, so callers compare numbers rather than a boolean.
     */
    private int needIdentityCard;
    private String goodsBuyNum;
    private String orderPayPrice;
    private String mWaitDayCount;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getNeedIdentityCard() {
        return needIdentityCard;
    }

    public String getGoodsBuyNum() {
        return goodsBuyNum;
    }

    public String getOrderPayPrice() {
        return orderPayPrice;
    }

    public void setOrderPayPrice(String orderPayPrice) {
        this.orderPayPrice = orderPayPrice;
    }

    public void setmWaitDayCount(String mWaitDayCount) {
        this.mWaitDayCount = mWaitDayCount;
    }
}
