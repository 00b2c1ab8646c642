/*
 * Serializable image attached to a comment, with int height and width and its path; getters only.
 */
package com.callenia.app.model.bean;

import java.io.Serializable;

public class CommentImgDetails implements Serializable {

    private int imgHeight;
    private int imgWidth;
    private String imgPath;

    public int getImgHeight() {
        return imgHeight;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public String getImgPath() {
        return imgPath;
    }
}
