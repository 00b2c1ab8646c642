/*
 * News list item with id, images, title, summary and time, all strings with getters only; images
 * is one String, not a list.
 */
package com.callenia.app.model.bean;

public class ExpressNewsResult {

    private String id;
    private String images;
    private String title;
    private String summary;
    private String time;

    public String getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getTime() {
        return time;
    }
}
