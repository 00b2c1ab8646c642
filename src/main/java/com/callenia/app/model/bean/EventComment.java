/*
 * Groups number, positon, doZan and selectPosition in one mutable object; with no constructor
 * declared, the ints start at 0 and doZan at false until their setters run.
 */
package com.callenia.app.model.bean;

public class EventComment {
    private int number;
    /**
     * Spelled positon in field, getter and setter alike.
     */
    private int positon;
    private boolean doZan;
    private int selectPosition;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public boolean isDoZan() {
        return doZan;
    }

    public void setDoZan(boolean doZan) {
        this.doZan = doZan;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
