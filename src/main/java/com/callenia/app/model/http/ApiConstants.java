/*
 * Server address settings: getHost returns the system property named by HOST_PROPERTY, or else a
 * local address on HOST_PORT ending in a slash when the property is unset.
 */
package com.callenia.app.model.http;

/**
 * 接口地址
 */
public class ApiConstants {

    /** 服务器地址设置（系统属性），默认本机 */
    public static final String HOST_PROPERTY = "callenia.api.host";

    /**
     * Port used by the default host when the property is not set.
     */
    public static final int HOST_PORT = 18080;

    /** 商品分享链接，获取商品分享链接后更新 */
    public static String SELECT_GOODSIMAGE_TWO = "https://m.shopsite.example/";

    public static String getHost(int type) {
        // Setting the property before the first request points every caller of getHost at another
        // server.
        return System.getProperty(HOST_PROPERTY, "http://127.0.0.1:" + HOST_PORT + "/");
    }
}
