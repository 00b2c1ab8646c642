/*
 * Mutable triple of key, value and id strings, each with a getter and setter; nothing here links
 * id to key.
 */
package com.callenia.app.model.bean;

public class KeyValue {

    private String key;
    private String value;
    private String id;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
