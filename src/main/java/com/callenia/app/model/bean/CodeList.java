/*
 * One selectable option with id, name and image; the constructor sets only id and name, codeImg
 * has no setter, and select is the one flag that changes.
 */
package com.callenia.app.model.bean;

public class CodeList {

    private String id;
    private String codeName;
    private String codeImg;
    /**
     * Starts false until setSelect is called.
     */
    private boolean select;

    public CodeList(String id, String codeName) {
        this.id = id;
        this.codeName = codeName;
    }

    public String getId() {
        return id;
    }

    public String getCodeName() {
        return codeName;
    }

    public String getCodeImg() {
        return codeImg;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
