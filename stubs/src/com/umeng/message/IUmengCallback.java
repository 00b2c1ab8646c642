// Stand-in for Umeng push (com.umeng.message), not served by any registry: only the members this app calls.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
