/*
 * Serializable address with id, contact name, phone, area and street, plus a nested UserCard;
 * getters only.
 */
package com.callenia.app.model.bean;

import java.io.Serializable;

public class DefaultAddressResult implements Serializable {

    private String addressId;
    private String addressName;
    private String addressPhone;
    private String addressArea;
    private String address;
    /**
     * UserCard implements Serializable too, which this class needs to serialize with a card
     * attached.
     */
    private UserCard userCard;

    public String getAddressId() {
        return addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public String getAddressArea() {
        return addressArea;
    }

    public String getAddress() {
        return address;
    }

    public UserCard getUserCard() {
        return userCard;
    }
}
