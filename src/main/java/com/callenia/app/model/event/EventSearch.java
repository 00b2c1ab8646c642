/*
 * Event carrying the search text, fixed at construction.
 */
package com.callenia.app.model.event;

public class EventSearch {

    private String searchString;

    public EventSearch(String searchString) {
        this.searchString = searchString;
    }

    public String getSearchString() {
        return searchString;
    }
}
