// Stand-in for Umeng share/sign-in (com.umeng.socialize), not served by any registry: only the members this app calls.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
