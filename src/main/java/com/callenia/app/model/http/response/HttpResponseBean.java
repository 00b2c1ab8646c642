/*
 * Envelope for replies whose data is one object with several optional parts. toString reports only
 * code and msg, so logged replies never show the data.
 */
package com.callenia.app.model.http.response;

/**
 * 返回：data 为对象（分页 page、评论 comment、图片 imgs 等）
 */
public class HttpResponseBean<T> {

    private int code;
    private String msg;
    private HttpResponseBeanData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public HttpResponseBeanData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "HttpResponseBean{code=" + code + ", msg='" + msg + "'}";
    }
}
