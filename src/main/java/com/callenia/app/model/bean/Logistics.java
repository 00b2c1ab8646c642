/*
 * Wraps a list of ExpressResult entries; getData returns null when none were set.
 */
package com.callenia.app.model.bean;

import java.util.List;

public class Logistics {

    private List<ExpressResult> data;

    public List<ExpressResult> getData() {
        return data;
    }
}
