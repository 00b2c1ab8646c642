/*
 * Shows the chat conversation list in R.id.container when a login token is stored in Hawk, and
 * otherwise shows a toast and opens the login screen. The list fragment and its click listener are
 * both created in onCreate. Tapping a conversation opens ChatActivity with the user name from that
 * conversation's last message and chat type 1.
 */
package com.callenia.app.ui.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.callenia.app.R;
import com.callenia.app.ui.login.LoginActivity;
import com.callenia.app.utils.StatusBarUtil;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.ToastUtil;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.orhanobut.hawk.Hawk;

public class ConversationListActivity extends EaseBaseActivity {
    private String token;
    /**
     * Static reference set in every onCreate, so it points at the most recently created instance.
     */
    public static ConversationListActivity activityInstance;
    @BindView(R.id.container)
    FrameLayout frameLayout;
    private EaseConversationListFragment conversationListFragment;
    private int unreadMsgCount;
    private EaseConversationListFragment.EaseConversationListItemClickListener itemClickListener;

    @Override
    @SuppressLint("LongLogTag")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        activityInstance = this;
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        // The stored token decides the whole branch: with a token the list is built, and without
        // one no fragment is added and the container stays empty.
        token = Hawk.get("token");
        if (StringUtils.isNotEmpty(token)) {
            conversationListFragment = new EaseConversationListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, conversationListFragment).commit();
            itemClickListener = new EaseConversationListFragment.EaseConversationListItemClickListener() {
                @Override
                public void onListItemClicked(EMConversation conversation) {
                    Intent intent = new Intent(ConversationListActivity.this, ChatActivity.class);
                    // The id passed to ChatActivity comes from the user name on the conversation's
                    // last message, not from a field of the conversation itself.
                    String userId = conversation.getLastMessage().getUserName();
                    intent.putExtra("userId", userId);
                    // single chat
                    intent.putExtra("chatType", 1);
                    startActivity(intent);
                }
            };
            conversationListFragment.setConversationListItemClickListener(itemClickListener);
        } else {
            ToastUtil.shortShow("没有权限，请先登录");
            // The activity is not finished here, so it stays in the back stack behind the login
            // screen.
            startActivity(LoginActivity.newIndexIntent(this, "0x10"));

        }

    }
}
