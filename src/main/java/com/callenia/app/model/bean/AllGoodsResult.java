/*
 * Holds one goods entry as plain mutable state; each private field is read and written only
 * through its get/set pair, with no validation, derivation or cross-field rule between them.
 * Numeric fields start at 0 and String fields at null until a setter runs, so reading an unset
 * price gives 0.0 rather than an error.
 */
package com.callenia.app.model.bean;

public class AllGoodsResult {
    private int goodsWaitDayCount;
    private String id;
    private String goodsImages;
    /**
     * Prices and profits are binary doubles, so a value such as 0.1 is stored only approximately;
     * round before display or comparison, since 0.1 + 0.2 yields 0.30000000000000004.
     */
    private double goodsSalePrice;
    private double goodsPrice;
    private double goodsProfits;
    private String goodsName;
    private int surplus;
    private int knum;//成团人数
    private double goodsShowPrice;//商品展示价格

    public int getGoodsWaitDayCount() {
        return goodsWaitDayCount;
    }

    public void setGoodsWaitDayCount(int goodsWaitDayCount) {
        this.goodsWaitDayCount = goodsWaitDayCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsImages() {
        return goodsImages;
    }

    public void setGoodsImages(String goodsImages) {
        this.goodsImages = goodsImages;
    }

    public double getGoodsSalePrice() {
        return goodsSalePrice;
    }

    public void setGoodsSalePrice(double goodsSalePrice) {
        this.goodsSalePrice = goodsSalePrice;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getGoodsProfits() {
        return goodsProfits;
    }

    public void setGoodsProfits(double goodsProfits) {
        this.goodsProfits = goodsProfits;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getSurplus() {
        return surplus;
    }

    /**
     * Any int is accepted here, including negative values; nothing clamps or checks it.
     */
    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public int getKnum() {
        return knum;
    }

    public void setKnum(int knum) {
        this.knum = knum;
    }

    public double getGoodsShowPrice() {
        return goodsShowPrice;
    }

    public void setGoodsShowPrice(double goodsShowPrice) {
        this.goodsShowPrice = goodsShowPrice;
    }
}
