/*
 * A named group with id and images holding a list of SelecteGoodsItemResult products; getList
 * returns that list itself, which may be null.
 */
package com.callenia.app.model.bean;

import java.util.List;

public class SelecteGoodsResult {

    private String id;
    private String name;
    private String images;
    private List<SelecteGoodsItemResult> list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImages() {
        return images;
    }

    public List<SelecteGoodsItemResult> getList() {
        return list;
    }
}
