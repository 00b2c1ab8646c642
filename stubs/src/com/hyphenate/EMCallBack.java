// Stand-in for Hyphenate/Easemob chat (com.hyphenate), not served by any registry: only the members this app calls.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
