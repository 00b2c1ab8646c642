/*
 * Shows the caller's card records in a list dialog at the bottom of the screen, tracks which row
 * was tapped, and on the confirm button passes that record's id to the listener before closing.
 * The adapter reports row taps back through onItemBuutonClick, which updates both positions and
 * the adapter's index so the two stay in step. When the list is empty, the confirm button opens
 * SaveCardInfoActivity instead. The add button opens that activity every time and leaves the
 * dialog open.
 */
package com.callenia.app.ui.commodity.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.ui.activities.adapter.CardListAdapter;
import com.callenia.app.ui.activities.cart.SaveCardInfoActivity;
import com.callenia.app.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class CardListDialog extends AppCompatDialog implements CardListAdapter.ItemButtonClickListener {

    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;


    private Context context;
    private OnItemCheckedCommodityListener listener;
    /**
     * Replaced by the constructor argument, so it must be non-null: onCreate and onClick call
     * size() on it without a check.
     */
    private List<GoodsSellOrderResult> cardList = new ArrayList<>();
    private CardListAdapter cardListAdapter;
    /**
     * Index into cardList of the record that confirm will report. It starts at 0, so the first
     * record is reported if no row is tapped.
     */
    private int positions = 0;


    public interface OnItemCheckedCommodityListener {
        void onChecked(String str);
    }

    public CardListDialog(Context context, List<GoodsSellOrderResult> cardList, OnItemCheckedCommodityListener listener) {
        super(context, R.style.dialog_style_btm_in_btm_out);
        this.context = context;
        this.cardList = cardList;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_card_list);
        ButterKnife.bind(this);

        if (getWindow() != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the window spans the full width and
            // fits its height to the content.
            getWindow().setLayout(-1, -2);
            getWindow().setGravity(Gravity.BOTTOM);
        }

        cardListAdapter = new CardListAdapter(cardList, context);
        cardListAdapter.setItemButtonClickListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(cardListAdapter);


        if (cardList.size() > 0) {
            cardListAdapter.setIndex(0);
            positions = 0;
        }

        // An empty list gets a status view with the empty-state text, set as the adapter's empty
        // view in place of rows.
        if (cardList.size() == 0) {
            LoadingLayout loadingLayout = new LoadingLayout(context);
            loadingLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadingLayout.setEmptyText("还没有身份信息哦").setStatus(1);
            cardListAdapter.setEmptyView(loadingLayout);
        }
    }

    @OnClick({R.id.btn_sure, R.id.btn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:

                if (cardList.size() > 0) {

                    String cardId = cardList.get(positions).getId();
                    listener.onChecked(cardId);
                    Log.e("111111111111", "cardId:" + cardId);
                } else {
                    context.startActivity(SaveCardInfoActivity.newIndexIntent(context, "", ""));
                }
                // cancel() runs on both branches, so confirm always closes the dialog, while add
                // leaves it open.
                cancel();
                break;
            case R.id.btn_add:
                context.startActivity(SaveCardInfoActivity.newIndexIntent(context, "", ""));
                break;
        }
    }

    @Override
    public void onItemBuutonClick(View v, int positions) {
        // The adapter calls this for a tapped row. notifyDataSetChanged rebinds every row after
        // the index changes, not only the tapped one.
        this.positions = positions;
        cardListAdapter.setIndex(positions);
        cardListAdapter.notifyDataSetChanged();
    }


}
