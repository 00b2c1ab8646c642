/*
 * Serializable record of a person with type, name, image and id strings; getters only.
 */
package com.callenia.app.model.bean;

import java.io.Serializable;

public class Distributor implements Serializable {

    private String type;
    private String userName;
    private String userImg;
    private String id;

    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getId() {
        return id;
    }
}
