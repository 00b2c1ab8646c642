/*
 * Third-party login result holding openid, unionid, display name, gender and avatar URL as
 * strings; getters only.
 */
package com.callenia.app.model.bean;

public class AuthResult {

    private String openid;
    private String unionid;
    private String name;
    private String gender;
    private String iconurl;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getIconurl() {
        return iconurl;
    }
}
