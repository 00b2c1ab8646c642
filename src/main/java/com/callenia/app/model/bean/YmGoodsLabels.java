/*
 * Serializable label holding only a name.
 */
package com.callenia.app.model.bean;

import java.io.Serializable;

public class YmGoodsLabels implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
