/*
 * Event carrying a current time string, fixed at construction and read with getCurrentTime.
 */
package com.callenia.app.model.event;

public class EventRefreshReportFromData {

    private String currentTime;

    public EventRefreshReportFromData(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }
}
