// Stand-in for Hyphenate/Easemob chat (com.hyphenate), not served by any registry: only the members this app calls.
// No chat server here, so no conversation is ever made; the app names this type in its list-click listener.
package com.hyphenate.chat;

public class EMConversation {
    private EMMessage lastMessage;

    public EMMessage getLastMessage() {
        return lastMessage;
    }
}
