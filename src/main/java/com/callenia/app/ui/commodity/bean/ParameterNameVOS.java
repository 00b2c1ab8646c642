/*
 * Serializable, read-only holder that pairs a name with its list of YmParameterVOS entries.
 * Nothing in this class sets the fields.
 */
package com.callenia.app.ui.commodity.bean;

import java.io.Serializable;
import java.util.List;

public class ParameterNameVOS implements Serializable {

    private String name;
    private List<YmParameterVOS> ymParameterVOS;

    public String getName() {
        return name;
    }

    public List<YmParameterVOS> getYmParameterVOS() {
        return ymParameterVOS;
    }
}
