// Stand-in for Umeng push (com.umeng.message), not served by any registry: only the members this app calls.
// No push service here: every call reports failure to its callback and does nothing else.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final String UNAVAILABLE = "推送服务不可用";
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(false, UNAVAILABLE);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(false, UNAVAILABLE);
    }

    public void enable(IUmengCallback callback) {
        callback.onFailure("-1", UNAVAILABLE);
    }

    public void disable(IUmengCallback callback) {
        callback.onFailure("-1", UNAVAILABLE);
    }
}
