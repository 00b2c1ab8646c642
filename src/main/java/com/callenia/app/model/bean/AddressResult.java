/*
 * Serializable address entry with id, contact name, phone, area, street address and a default
 * flag, so it can travel as an Intent or Bundle extra; nothing in the class sets its fields.
 */
package com.callenia.app.model.bean;

import java.io.Serializable;

public class AddressResult implements Serializable {

    private String id;
    private String name;
    private String phone;
    private String address;
    private String area;
    /**
     * Kept as a String rather than a boolean, so callers compare text.
     */
    private String isDefault;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
