/*
 * Wraps a list of Comment; getDataList returns null until setDataList stores a list reference.
 */
package com.callenia.app.model.bean;

import java.util.List;

public class DataModel {
    private List<Comment> dataList;

    public List<Comment> getDataList() {
        return dataList;
    }

    public void setDataList(List<Comment> dataList) {
        this.dataList = dataList;
    }
}
