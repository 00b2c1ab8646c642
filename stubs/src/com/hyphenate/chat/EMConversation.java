// Stand-in for Hyphenate/Easemob chat (com.hyphenate), not served by any registry: only the members this app calls.
package com.hyphenate.chat;

public class EMConversation {
    private final EMMessage lastMessage;

    public EMConversation(EMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public EMMessage getLastMessage() {
        return lastMessage;
    }
}
