/*
 * Turns a failed request's Throwable into a Chinese message to show the user. Timeouts, connection
 * failures, HTTP errors and JSON parse errors each get their own message, and any other exception,
 * including null, gets the generic retry text.
 */
package com.callenia.app.model.http.response;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 网络请求错误提示
 */
public class HttpResponceCode {

    public static String getOnErrorMsg(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            // The HTTP status is placed inside the message, so a 502 reply yields
            // 服务器异常（502），请稍后重试.
            return "服务器异常（" + ((HttpException) e).code() + "），请稍后重试";
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            return "数据解析错误";
        }
        return "请求失败，请稍后重试";
    }
}
