/*
 * A bottom dialog that lists exchange reasons in a ListView. When a row is tapped, the text of
 * that row goes to the listener and the dialog closes. The adapter and the click handler read the
 * same reasons list, so a row position always matches an entry.
 */
package com.callenia.app.ui.widget;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callenia.app.R;

import java.util.Arrays;
import java.util.List;

/**
 * <p>描述：选择换货原因的对话框</p>
 */
public class ReturnGoodsDialog extends AppCompatDialog {
    @BindView(R.id.lv_reason)
    ListView lv_reason;

    private Activity context;
    private List<String> reasons;
    private ReturnCheckedListen listener;

    public ReturnGoodsDialog(Activity context, List<String> reasons, ReturnCheckedListen listener) {
        super(context, R.style.dialog_style_btm_in_btm_out);
        this.context = context;
        // These five fixed strings are both what the list shows and what onChecked receives.
        this.reasons = Arrays.asList("商品质量问题", "商品与描述不符", "发错货", "商品破损", "其他");
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_return_goods);
        ButterKnife.bind(this);
        // The activity passed in serves as the adapter's context, and each string is drawn in the
        // platform's one-line list item layout.
        lv_reason.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, reasons));
        lv_reason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes reasons directly, which works because the adapter was built
                // from this same list.
                listener.onChecked(reasons.get(position));
                cancel();
            }
        });
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Unlike the other dialogs here, this one is pinned to the bottom of the screen at
            // full width.
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public interface ReturnCheckedListen {
        void onChecked(String checkId);
    }
}
