/*
 * A serializable holder for one purchasable specification of a goods item: identifiers, prices,
 * stock and limit counts, status, creation time and a list of strings. Each field has a getter and
 * a setter, with no checks and no derived values. Implementing Serializable lets an instance be
 * passed whole, for example inside a Bundle. For that to work, the list handed to setLongs must
 * itself be serializable.
 */
package com.callenia.app.ui.commodity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品规格
 */
public class SkuVOS implements Serializable {

    /**
     * id : 40cec1febc0d4295da3f88ee39e3bbb3                商品主键id
     * skuNo : GGBH20180528000006        规格编号
     * goodsId : 4eaf4bdee68d47c2b86ed6141b3c9b6f            商品id
     * skuBasicPrice : 1.0                                基础价格
     * skuPeakPrice : 3.0                                 峰值价格
     * skuInventory : 5                                  规格剩余库存
     * skuLimit : 2                                       兑换限制
     * skuStatus : FD41806250002                          规格状态
     * skuCreateDate : 1522149610000                      规格创建时间
     * skuSoldNum : 0
     * skuOriginalPrice : 666.0

     * longs : ["1"]
     */

    private String id;
    private String skuNo;
    private String goodsId;
    /**
     * Prices are held as double, so sums or comparisons of them carry binary floating-point
     * rounding; for example 0.1 + 0.2 is not exactly 0.3.
     */
    private double skuBasicPrice;
    private double skuPeakPrice;
    /**
     * Counts are primitive ints, so a value that was never set reads back as 0 rather than null,
     * and a caller cannot tell "absent" from "zero".
     */
    private int skuInventory;
    private int skuLimit;
    /**
     * Status and creation time are kept as plain strings; nothing here parses or validates them,
     * so a caller that needs a number or a date must convert it itself.
     */
    private String skuStatus;
    private String skuCreateDate;
    private int skuSoldNum;
    private double skuOriginalPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public double getSkuBasicPrice() {
        return skuBasicPrice;
    }

    public void setSkuBasicPrice(double skuBasicPrice) {
        this.skuBasicPrice = skuBasicPrice;
    }

    public double getSkuPeakPrice() {
        return skuPeakPrice;
    }

    public void setSkuPeakPrice(double skuPeakPrice) {
        this.skuPeakPrice = skuPeakPrice;
    }

    public int getSkuInventory() {
        return skuInventory;
    }

    public void setSkuInventory(int skuInventory) {
        this.skuInventory = skuInventory;
    }

    public int getSkuLimit() {
        return skuLimit;
    }

    public void setSkuLimit(int skuLimit) {
        this.skuLimit = skuLimit;
    }

    public String getSkuStatus() {
        return skuStatus;
    }

    public void setSkuStatus(String skuStatus) {
        this.skuStatus = skuStatus;
    }

    public String getSkuCreateDate() {
        return skuCreateDate;
    }

    public void setSkuCreateDate(String skuCreateDate) {
        this.skuCreateDate = skuCreateDate;
    }

    public int getSkuSoldNum() {
        return skuSoldNum;
    }

    public void setSkuSoldNum(int skuSoldNum) {
        this.skuSoldNum = skuSoldNum;
    }

    public double getSkuOriginalPrice() {
        return skuOriginalPrice;
    }

    public void setSkuOriginalPrice(double skuOriginalPrice) {
        this.skuOriginalPrice = skuOriginalPrice;
    }

    /**
     * This is an ordinary field even though it is declared after the accessors; it stays null
     * until setLongs is called, so getLongs can return null.
     */
    private List<String> longs;

    public List<String> getLongs() {
        return longs;
    }

    /**
     * Stores the caller's list reference itself rather than a copy, so later changes to that list
     * show through getLongs.
     */
    public void setLongs(List<String> longs) {
        this.longs = longs;
    }
}
