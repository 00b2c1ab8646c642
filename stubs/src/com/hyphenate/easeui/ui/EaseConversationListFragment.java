// Stand-in for the app's customised EaseUI (com.hyphenate.easeui), not served by any registry: only the members this app calls.
// No chat server here, so there is no conversation to list or click: the fragment only says so.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;

public class EaseConversationListFragment extends Fragment {

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    /**
     * The listener is not kept, so it is never called.
     */
    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView emptyView = new TextView(getContext());
        emptyView.setText("暂无会话");
        emptyView.setGravity(Gravity.CENTER);
        return emptyView;
    }
}
