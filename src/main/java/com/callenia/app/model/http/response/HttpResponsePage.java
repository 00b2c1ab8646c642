/*
 * Paged reply envelope that carries the current items as data of type T. It also has pagenum, an
 * int that reads 0 when the key is absent.
 */
package com.callenia.app.model.http.response;

/**
 * 分页返回：pagenum 为总页数
 */
public class HttpResponsePage<T> {

    private int code;
    private String msg;
    private int pagenum;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getPagenum() {
        return pagenum;
    }

    public T getData() {
        return data;
    }
}
