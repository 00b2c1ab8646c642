/*
 * Holds one listing of a good on sale: ids, name and images, prices, the totals for goods and
 * sales, profit, and several day counts. Fields are plain with getters and setters and no checks,
 * and toString gives a log summary. Unlike the other three beans it does not implement
 * Serializable.
 */
package com.callenia.app.model.bean;

/**
 * Not Serializable, so Java serialization of an instance throws NotSerializableException.
 */
public class SellOrderResult {
    /**
     * 商品id, 在售详情id, 商品图片, 商品价格,
     * 订单收益, 总数, 已卖, 卖光所需天数, 入库时长, 全都卖光时间
     */
    private String id;
    /**
     * A String with its own getter and setter; toString does not print it.
     */
    private String goodsPiiic;
    private String goodsName;
    private String goodsId;
    private String goodsImages;
    private double goodsPrice;
    private double goodsSalePrice;
    /**
     * goodsCount, saleCount and the three day counts are ints defaulting to 0, so an unset value
     * and a real zero look the same.
     */
    private int goodsCount;
    private int saleCount;
    /**
     * A double; goodsPrice and goodsSalePrice are doubles too, and all three print through string
     * concatenation in toString.
     */
    private double orderSellProfits;
    private int saleEndDayCount;
    private int deliveryDayCount;
    /**
     * An int here, whereas OrderResult and SellOrderDetailResult hold waitDayCount as a String.
     */
    private int waitDayCount;
    /**
     * A String here but a double in OrderResult and SellOrderDetailResult, so copying between them
     * needs a conversion.
     */
    private String newDatePrice;
    /**
     * inWaitDay is a String, the same type it has in the other beans.
     */
    private String inWaitDay;

    public String getGoodsPiiic() {
        return goodsPiiic;
    }

    public void setGoodsPiiic(String goodsPiiic) {
        this.goodsPiiic = goodsPiiic;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImages() {
        return goodsImages;
    }

    public void setGoodsImages(String goodsImages) {
        this.goodsImages = goodsImages;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getGoodsSalePrice() {
        return goodsSalePrice;
    }

    public void setGoodsSalePrice(double goodsSalePrice) {
        this.goodsSalePrice = goodsSalePrice;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public double getOrderSellProfits() {
        return orderSellProfits;
    }

    public void setOrderSellProfits(double orderSellProfits) {
        this.orderSellProfits = orderSellProfits;
    }

    public int getSaleEndDayCount() {
        return saleEndDayCount;
    }

    public void setSaleEndDayCount(int saleEndDayCount) {
        this.saleEndDayCount = saleEndDayCount;
    }

    public int getDeliveryDayCount() {
        return deliveryDayCount;
    }

    public void setDeliveryDayCount(int deliveryDayCount) {
        this.deliveryDayCount = deliveryDayCount;
    }

    public int getWaitDayCount() {
        return waitDayCount;
    }

    public void setWaitDayCount(int waitDayCount) {
        this.waitDayCount = waitDayCount;
    }

    public String getNewDatePrice() {
        return newDatePrice;
    }

    public void setNewDatePrice(String newDatePrice) {
        this.newDatePrice = newDatePrice;
    }

    public String getInWaitDay() {
        return inWaitDay;
    }

    public void setInWaitDay(String inWaitDay) {
        this.inWaitDay = inWaitDay;
    }

    /**
     * Prints ten fields, from id to deliveryDayCount. It leaves out goodsPiiic, goodsId,
     * waitDayCount, newDatePrice and inWaitDay. Doubles print in Java's default form, so a
     * goodsPrice of 10 shows as "10.0" and 12.5 as "12.5".
     */
    @Override
    public String toString() {
        return "SellOrderResult{" +
                "id='" + id + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsImages='" + goodsImages + '\'' +
                ", goodsPrice=" + goodsPrice +
                ", goodsSalePrice=" + goodsSalePrice +
                ", goodsCount=" + goodsCount +
                ", saleCount=" + saleCount +
                ", orderSellProfits=" + orderSellProfits +
                ", saleEndDayCount=" + saleEndDayCount +
                ", deliveryDayCount=" + deliveryDayCount +
                '}';
    }
}
