/*
 * Banner entry: a picture URL plus a link type and link target, all strings with getters only.
 */
package com.callenia.app.model.bean;

public class BannerResult {

    private String picUrl;
    private String picLinkType;
    private String picLink;

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicLinkType() {
        return picLinkType;
    }

    public String getPicLink() {
        return picLink;
    }
}
