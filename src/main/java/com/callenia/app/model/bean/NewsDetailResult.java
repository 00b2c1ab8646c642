/*
 * News detail with images, title, time and summary strings; getters only, the list item's fields
 * minus the id.
 */
package com.callenia.app.model.bean;

public class NewsDetailResult {

    private String images;
    private String title;
    private String time;
    private String summary;

    public String getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getSummary() {
        return summary;
    }
}
