/*
 * Serializable, read-only holder of one entry's name, id and img strings. Nothing in this class
 * sets the fields.
 */
package com.callenia.app.ui.commodity.bean;

import java.io.Serializable;

public class YmParameterVOS implements Serializable {

    private String name;
    private String id;
    private String img;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }
}
