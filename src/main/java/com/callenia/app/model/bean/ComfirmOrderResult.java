/*
 * Carries the data for one order confirmation as a Serializable bean: goods identity and text,
 * several double money figures, an address object and a wait-day count, all set and read through
 * plain accessors. No method derives one value from another, so any total or difference built from
 * goodsPrice, goodsSalePrice, goodsShowPrice, goodsPrivilege and goodsResell is computed outside
 * this class. Unset numbers read as 0 and unset objects as null.
 */
package com.callenia.app.model.bean;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, and with no serialVersionUID declared the
 * runtime derives one from the class shape, so adding or removing a field makes earlier serialized
 * instances fail to deserialize.
 */
public class ComfirmOrderResult implements Serializable{
    private String id;
    private String goodsName;
    /**
     * All money figures here are doubles held inexactly in binary, so round before showing or
     * subtracting them.
     */
    private double goodsProfits;
    private double goodsPrice;
    private double goodsSalePrice;
    private String goodsParams;
    private String goodsModels;
    private String goodsImages;
    private String goodsDeliverytime;//商品配送抵达时间
    private String storeName;
    private String goodsType;//商品属性
    /**
     * Serializing this object also serializes the referenced address, so DefaultAddressResult must
     * itself be Serializable or writeObject throws NotSerializableException when address is
     * non-null; a null address serializes without trouble.
     */
    private DefaultAddressResult address;
    /**
     * Plain int with no range check; negative values are stored as given.
     */
    private int goodsWaitDayCount;
    private double goodsShowPrice;
    private double goodsPrivilege;//商品优惠
    private double goodsResell;//商品转售优惠
    /**
     * Held as one opaque String; nothing here splits or parses it.
     */
    private String skuParameter;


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

    public double getGoodsProfits() {
        return goodsProfits;
    }

    public void setGoodsProfits(double goodsProfits) {
        this.goodsProfits = goodsProfits;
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

    public String getGoodsParams() {
        return goodsParams;
    }

    public void setGoodsParams(String goodsParams) {
        this.goodsParams = goodsParams;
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

    public int getGoodsWaitDayCount() {
        return goodsWaitDayCount;
    }

    public void setGoodsWaitDayCount(int goodsWaitDayCount) {
        this.goodsWaitDayCount = goodsWaitDayCount;
    }

    public String getGoodsDeliverytime() {
        return goodsDeliverytime;
    }

    public void setGoodsDeliverytime(String goodsDeliverytime) {
        this.goodsDeliverytime = goodsDeliverytime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public double getGoodsShowPrice() {
        return goodsShowPrice;
    }

    public void setGoodsShowPrice(double goodsShowPrice) {
        this.goodsShowPrice = goodsShowPrice;
    }

    public double getGoodsPrivilege() {
        return goodsPrivilege;
    }

    public void setGoodsPrivilege(double goodsPrivilege) {
        this.goodsPrivilege = goodsPrivilege;
    }

    public double getGoodsResell() {
        return goodsResell;
    }

    public void setGoodsResell(double goodsResell) {
        this.goodsResell = goodsResell;
    }

    public String getSkuParameter() {
        return skuParameter;
    }

    public void setSkuParameter(String skuParameter) {
        this.skuParameter = skuParameter;
    }
}
