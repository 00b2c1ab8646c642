// Stand-in for Umeng share/sign-in (com.umeng.socialize), not served by any registry: only the members this app calls.
// Nothing is shared here, so the web page's fields are not kept.
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
