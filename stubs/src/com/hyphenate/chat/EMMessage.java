// Stand-in for Hyphenate/Easemob chat (com.hyphenate), not served by any registry: only the members this app calls.
package com.hyphenate.chat;

public class EMMessage {
    private String userName;

    public String getUserName() {
        return userName;
    }
}
