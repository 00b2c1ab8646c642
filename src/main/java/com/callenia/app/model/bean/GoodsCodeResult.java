/*
 * Group of code options with id, name, number and image plus a list of CodeList choices. codeNo
 * can be set but not read here. getCodeList returns the held list itself, so changes to its
 * entries, such as setSelect, affect this object.
 */
package com.callenia.app.model.bean;

import java.util.List;

public class GoodsCodeResult {

    private String id;
    private String codeName;
    private String codeNo;
    private String codeImg;
    private List<CodeList> codeList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setCodeNo(String codeNo) {
        this.codeNo = codeNo;
    }

    public String getCodeImg() {
        return codeImg;
    }

    public List<CodeList> getCodeList() {
        return codeList;
    }
}
