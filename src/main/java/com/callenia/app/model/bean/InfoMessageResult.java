/*
 * Message item holding only a title.
 */
package com.callenia.app.model.bean;

public class InfoMessageResult {

    private String title;

    public String getTitle() {
        return title;
    }
}
