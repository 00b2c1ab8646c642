/*
 * Order and goods ids carried by a scan; only orderId can be replaced.
 */
package com.callenia.app.model.bean;

public class Scan {

    private String orderId;
    private String goodsId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
