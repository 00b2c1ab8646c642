/*
 * Row model whose fields combine those of SelecteGoodsResult (id, name, images) with those of
 * SelecteGoodsItemResult (goods id, images, prices, name), plus itemType and ranking. One list of
 * these rows can therefore hold both kinds of data, told apart by itemType. id can be set but has
 * no getter here.
 */
package com.callenia.app.model.bean;

public class SelecteGoodsItem {

    private int itemType;
    private String id;
    private String name;
    private String images;
    private String goodsId;
    private String goodsImages;
    /**
     * Prices are doubles, so amounts such as 0.1 are not stored exactly and need formatting before
     * display.
     */
    private double goodsSalePrice;
    private double goodsPrice;
    private String goodsName;
    /**
     * Kept as a String, so ordering by it compares text, for example "10" sorts before "9".
     */
    private String ranking;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }
}
