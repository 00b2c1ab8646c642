/*
 * One invitation record: the phone and its creation time string.
 */
package com.callenia.app.model.bean;

public class Inviting {

    private String phone;
    private String createtime;

    public String getPhone() {
        return phone;
    }

    public String getCreatetime() {
        return createtime;
    }
}
