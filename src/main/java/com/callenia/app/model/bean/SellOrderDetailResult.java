/*
 * Holds the detail of one order line for a good: ids, the good's name, images and model text,
 * several price and profit figures, and wait-day values. It also holds a nested delivery address.
 * Every field has a plain getter and setter with no checks or conversion, so callers read back
 * exactly what was set.
 */
package com.callenia.app.model.bean;

import java.io.Serializable;

/**
 * Serializable, so Java serialization of an instance also serializes the nested address.
 */
public class SellOrderDetailResult implements Serializable {
    private String orderNo;
    private String orderId;
    private String goodsId;
    private String goodsName;
    /**
     * goodsPrice, goodsSalePrice, goodsProfits, newDatePrice and goodsShowPrice are doubles
     * defaulting to 0.0, while discountPrice is kept as a String.
     */
    private double goodsPrice;
    private double goodsSalePrice;
    private String goodsImages;
    private double goodsProfits;
    /**
     * goodsModel and goodsModels are separate fields with their own accessors, as are goodsParams
     * and goodsParameter; setting one of a pair leaves the other unchanged.
     */
    private String goodsModel;
    private String goodsParams;
    private String goodsParameter;
    /**
     * inWaitDay and waitDayCount are Strings here, as in OrderResult, while SellOrderResult stores
     * waitDayCount as an int.
     */
    private String inWaitDay;
    private double newDatePrice;
    private String discountPrice;
    private String waitDayCount;
    private String goodsModels;
    /**
     * goodsBuyNum is a String, so a count held here needs parsing before any arithmetic.
     */
    private String goodsBuyNum;
    /**
     * Holds a reference to a DefaultAddressResult. If that type is not Serializable, serializing
     * this object throws NotSerializableException whenever address is non-null.
     */
    private DefaultAddressResult address;
    private double goodsShowPrice;
    /**
     * An int flag or count that reads 0 when never set.
     */
    private int goodsResell;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getInWaitDay() {
        return inWaitDay;
    }

    public void setInWaitDay(String inWaitDay) {
        this.inWaitDay = inWaitDay;
    }

    public double getNewDatePrice() {
        return newDatePrice;
    }

    public void setNewDatePrice(double newDatePrice) {
        this.newDatePrice = newDatePrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getWaitDayCount() {
        return waitDayCount;
    }

    public void setWaitDayCount(String waitDayCount) {
        this.waitDayCount = waitDayCount;
    }

    public double getGoodsProfits() {
        return goodsProfits;
    }

    public void setGoodsProfits(double goodsProfits) {
        this.goodsProfits = goodsProfits;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getGoodsBuyNum() {
        return goodsBuyNum;
    }

    public void setGoodsBuyNum(String goodsBuyNum) {
        this.goodsBuyNum = goodsBuyNum;
    }

    public String getGoodsModels() {
        return goodsModels;
    }

    public void setGoodsModels(String goodsModels) {
        this.goodsModels = goodsModels;
    }

    public DefaultAddressResult getAddress() {
        return address;
    }

    public void setAddress(DefaultAddressResult address) {
        this.address = address;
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

    public String getGoodsParams() {
        return goodsParams;
    }

    public void setGoodsParams(String goodsParams) {
        this.goodsParams = goodsParams;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getGoodsShowPrice() {
        return goodsShowPrice;
    }

    public void setGoodsShowPrice(double goodsShowPrice) {
        this.goodsShowPrice = goodsShowPrice;
    }

    public int getGoodsResell() {
        return goodsResell;
    }

    public void setGoodsResell(int goodsResell) {
        this.goodsResell = goodsResell;
    }

    public String getGoodsModel() {
        return goodsModel;
    }

    public void setGoodsModel(String goodsModel) {
        this.goodsModel = goodsModel;
    }

    public String getGoodsParameter() {
        return goodsParameter;
    }

    public void setGoodsParameter(String goodsParameter) {
        this.goodsParameter = goodsParameter;
    }
}
