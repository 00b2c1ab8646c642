/*
 * Serializable holder of a single message title.
 */
package com.callenia.app.model.bean;

import java.io.Serializable;

public class LastMsg implements Serializable {

    private String msgTitle;

    public String getMsgTitle() {
        return msgTitle;
    }
}
