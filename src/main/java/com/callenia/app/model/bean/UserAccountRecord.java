/*
 * Account history line: record number, type, state, creation time and money, all strings, so the
 * amount must be parsed before any arithmetic.
 */
package com.callenia.app.model.bean;

public class UserAccountRecord {

    private String recordNo;
    private String type;
    private String state;
    private String createtime;
    private String money;

    public String getRecordNo() {
        return recordNo;
    }

    public String getType() {
        return type;
    }

    public String getState() {
        return state;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getMoney() {
        return money;
    }
}
