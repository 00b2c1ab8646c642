/*
 * Holds the express tracking query reply: a status code, a message and the logistics body, which
 * is read from the showapi_res_body key.
 */
package com.callenia.app.model.http.response;

import com.callenia.app.model.bean.Logistics;

/**
 * 快递查询返回
 */
public class HttpExpressResponseData<T> {

    private int code;
    private String msg;
    private Logistics showapi_res_body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Logistics getShowapi_res_body() {
        return showapi_res_body;
    }
}
