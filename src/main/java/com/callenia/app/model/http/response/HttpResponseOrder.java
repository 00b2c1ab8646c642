/*
 * Reply to a payment order request: a status code, a message, and an OrderStr object read from the
 * orderStr key.
 */
package com.callenia.app.model.http.response;

import com.callenia.app.model.bean.OrderStr;

/**
 * 微信支付下单返回
 */
public class HttpResponseOrder {

    private int code;
    private String msg;
    private OrderStr orderStr;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public OrderStr getOrderStr() {
        return orderStr;
    }
}
