/*
 * Chat account details: admin name, a boolean kf, user image, user name and password; getters
 * only.
 */
package com.callenia.app.model.bean;

public class Im {

    private String adminName;
    private boolean kf;
    private String userImg;
    private String userName;
    private String password;

    public String getAdminName() {
        return adminName;
    }

    public boolean isKf() {
        return kf;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
