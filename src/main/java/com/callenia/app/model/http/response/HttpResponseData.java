/*
 * Envelope for most API replies: code, msg, a data payload typed by T, and optional top-level
 * strings such as token or orderId that only some endpoints send. Callers switch on code: 1 is
 * success, 0 means show msg, and -1 triggers doReLogin, as AddAddressActivity does. Fields a reply
 * lacks stay null.
 */
package com.callenia.app.model.http.response;

/**
 * 通用返回：code 1 成功，0 失败，-1 登录失效
 */
public class HttpResponseData<T> {

    private int code;
    private String msg;
    /**
     * The type comes from the caller, as in HttpResponseData<AddressResult>. A raw
     * HttpResponseData leaves data as an untyped Object.
     */
    private T data;
    private String token;
    private String phone;
    private String loginNum;
    private String isSetPayPassword;
    private String merchant;
    private String orderId;
    private String orderStr;
    private String collectId;
    private String imgUrl;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getLoginNum() {
        return loginNum;
    }

    public String getIsSetPayPassword() {
        return isSetPayPassword;
    }

    public String getMerchant() {
        return merchant;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public String getCollectId() {
        return collectId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public String toString() {
        return "HttpResponseData{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
