/*
 * Holds a user's profile and account figures: dates and contact fields as Strings, money amounts
 * as doubles, and counts as ints. It also holds four per-state order counters, gender code
 * constants and a toString for logging. It is only fields with getters and setters, so values stay
 * exactly as set, with no checks.
 */
package com.callenia.app.model.bean;

import java.io.Serializable;

public class PersonalResult implements Serializable {

    /**
     * createtime : 2018-01-18 10:20:19
     * balance :
     * id : 1
     * birthday :
     * sex :
     * phone :
     * nickName :
     * totalProfit : 0.00
     * images :
     * couponCount : 0
     * waitAmount : 0
     * integral : 0
     */

    private String createtime;
    /**
     * Money amounts here and in totalProfit and waitAmount are doubles, so they read 0.0 when
     * never set.
     */
    private double balance;
    private String birthday;
    private String sex;
    private String phone;
    private String nickName;
    private double totalProfit;
    private String images;
    /**
     * couponCount and integral are ints and default to 0.
     */
    private int couponCount;
    private double waitAmount;
    private int integral;
    private String id;
    //待付款
    private int waitPay;
    //调货中
    private int waiting;
    //待收货
    private int waitReceipt;
    //待发货
    private int waitDeliver;

    /**
     * sex is a String, so compare it with these codes using equals, not ==.
     */
    public static final String GENDER_MALE = "01";
    public static final String GENDER_FEMALE = "02";


    /**
     * A fixed serialVersionUID keeps data serialized earlier readable after compatible changes to
     * the fields; changing it makes older serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -1131236523757046007L;


    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public double getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(double totalProfit) {
        this.totalProfit = totalProfit;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public double getWaitAmount() {
        return waitAmount;
    }

    public void setWaitAmount(double waitAmount) {
        this.waitAmount = waitAmount;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getWaitPay() {
        return waitPay;
    }

    public void setWaitPay(int waitPay) {
        this.waitPay = waitPay;
    }

    public int getWaiting() {
        return waiting;
    }

    public void setWaiting(int waiting) {
        this.waiting = waiting;
    }

    public int getWaitDeliver() {
        return waitDeliver;
    }

    public void setWaitDeliver(int waitDeliver) {
        this.waitDeliver = waitDeliver;
    }

    public int getWaitReceipt() {
        return waitReceipt;
    }

    public void setWaitReceipt(int waitReceipt) {
        this.waitReceipt = waitReceipt;
    }

    /**
     * Prints eleven fields, from createtime to integral. It leaves out id and the four order
     * counters, so log lines built from it do not show them.
     */
    @Override
    public String toString() {
        return "PersonalResult{" +
                "createtime='" + createtime + '\'' +
                ", balance=" + balance +
                ", birthday='" + birthday + '\'' +
                ", sex='" + sex + '\'' +
                ", phone='" + phone + '\'' +
                ", nickName='" + nickName + '\'' +
                ", totalProfit=" + totalProfit +
                ", images='" + images + '\'' +
                ", couponCount=" + couponCount +
                ", waitAmount=" + waitAmount +
                ", integral=" + integral +
                '}';
    }
}
