/*
 * Serializable coupon with a double price, string ids, int donation and state codes, and a
 * fixingAmount kept as a String; getters only.
 */
package com.callenia.app.model.bean;

import java.io.Serializable;

public class CouponResult implements Serializable {

    private double price;
    private String id;
    private int donation;
    private int state;
    private String fixingAmount;
    /**
     * Start and end times are plain strings; nothing here parses or compares them.
     */
    private String starttime;
    private String endtime;
    private String name;
    private String bindId;

    public double getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }

    public int getDonation() {
        return donation;
    }

    public int getState() {
        return state;
    }

    public String getFixingAmount() {
        return fixingAmount;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getName() {
        return name;
    }

    public String getBindId() {
        return bindId;
    }
}
