/*
 * One tracking entry: its context text and time string.
 */
package com.callenia.app.model.bean;

public class ExpressResult {

    private String context;
    private String time;

    public String getContext() {
        return context;
    }

    public String getTime() {
        return time;
    }
}
