/*
 * Serializable page of GoodsSellOrderResult entries with page number and total row count;
 * totalRows and dataList can be replaced, page only read. Serializing it needs
 * GoodsSellOrderResult to be Serializable as well.
 */
package com.callenia.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class SlaveComments implements Serializable {

    private int page;
    private int totalRows;
    private List<GoodsSellOrderResult> dataList;

    public int getPage() {
        return page;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    public List<GoodsSellOrderResult> getDataList() {
        return dataList;
    }

    public void setDataList(List<GoodsSellOrderResult> dataList) {
        this.dataList = dataList;
    }
}
