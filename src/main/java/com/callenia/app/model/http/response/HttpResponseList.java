/*
 * Read-only wrapper that pairs an integer code and a message with a payload of type T.
 */
package com.callenia.app.model.http.response;

public class HttpResponseList<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
