/*
 * Hosts a chat fragment: the activity's layout has a container into which an EaseChatFragment is
 * placed, receiving the launch intent's extras unchanged as its arguments.
 */
package com.callenia.app.ui.my.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callenia.app.R;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * 聊天界面：extras "userId"（对方）、"chatType"（1 单聊）交给 EaseChatFragment
 */
public class ChatActivity extends EaseBaseActivity {
    @BindView(R.id.container)
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            EaseChatFragment chatFragment = new EaseChatFragment();
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        }
    }
}
