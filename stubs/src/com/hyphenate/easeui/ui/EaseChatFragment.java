// Stand-in for the app's customised EaseUI (com.hyphenate.easeui), not served by any registry: only the members this app calls.
// No chat server here: shows the conversation with the user in argument "userId" (chatType 1 = single chat);
// messages typed here are added to the list locally and go nowhere.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {
    private final List<String> messages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        // Only "userId" is read. "chatType" is ignored, so group chats show as single chats,
        // unlike EaseUI.
        title.setText(getArguments() == null ? "" : getArguments().getString("userId"));
        root.addView(title);
        ListView listView = new ListView(getContext());
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, messages);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(getContext());
        final EditText input = new EditText(getContext());
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.length() > 0) {
                    messages.add(text);
                    adapter.notifyDataSetChanged();
                    input.setText("");
                }
            }
        });
        inputBar.addView(send);
        root.addView(inputBar);
        return root;
    }
}
