/*
 * One product in a group: id, image, sale price, list price and name. goodsSalePrice is a public
 * field with no getter, so it is read directly.
 */
package com.callenia.app.model.bean;

public class SelecteGoodsItemResult {

    private String goodsId;
    private String goodsImages;
    public double goodsSalePrice;
    private double goodsPrice;
    private String goodsName;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImages() {
        return goodsImages;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }
}
