/*
 * Favorite entry with goods id, collect record id, goods name and a double sale price; getters
 * only.
 */
package com.callenia.app.model.bean;

public class CollectResult {

    private String goodsId;
    private String collectId;
    private String goodsName;
    private double goodsSalePrice;

    public String getGoodsId() {
        return goodsId;
    }

    public String getCollectId() {
        return collectId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsSalePrice() {
        return goodsSalePrice;
    }
}
