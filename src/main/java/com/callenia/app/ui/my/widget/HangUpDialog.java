/*
 * Dialog that shows a sell order's daily profit, its waiting days and their product, and lets the
 * user type a whole-number percent. Each edit recomputes the line total × percent / 100 live in
 * textTire. Confirming posts an EventTypeBundle of type 3 with the text "id,discount" on the
 * default EventBus and closes the dialog. The arguments must hold a MySellOrderResult under "data"
 * before onCreateView runs.
 */
package com.callenia.app.ui.my.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callenia.app.R;
import com.callenia.app.listener.EventTypeBundle;
import com.callenia.app.model.bean.MySellOrderResult;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class HangUpDialog extends DialogFragment implements TextWatcher {

    @BindView(R.id.text_one)
    TextView textOne;
    @BindView(R.id.tvShouYi)
    TextView tvShouYi;
    @BindView(R.id.tvDays)
    TextView tvDays;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.text_two)
    TextView textTwo;
    @BindView(R.id.edtPercent)
    EditText edtPercent;
    @BindView(R.id.text_tire)
    TextView textTire;
    @BindView(R.id.layout_sure)
    RelativeLayout layoutSure;
    @BindView(R.id.layout_cancel)
    RelativeLayout layoutCancel;

    /**
     * Order read from the "data" argument; every figure shown and the id that gets posted come
     * from it.
     */
    MySellOrderResult mySellOrderResult;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hang_up_dialog_layout, container, false);
        ButterKnife.bind(this, view);
        edtPercent.addTextChangedListener(this);

        // Must be set before setText below, because the text listener is already attached and
        // onTextChanged reads this field.
        mySellOrderResult = (MySellOrderResult) getArguments().getSerializable("data");

        tvDays.setText(mySellOrderResult.getMyWaitDay() + "天");
        tvShouYi.setText(mySellOrderResult.getOrderSellProfit() + "元/天");
        // The total is profit per day times days; e.g. 5 per day over 3 days shows 15 followed by
        // the unit.
        tvTotalAmount.setText(mySellOrderResult.getOrderSellProfit() * mySellOrderResult.getMyWaitDay() + "元");

        // A stored discount is preloaded; otherwise the field starts at 0.
        if (StringUtils.isNotEmpty(mySellOrderResult.getOrderProfitDiscount())) {
            edtPercent.setText(mySellOrderResult.getOrderProfitDiscount());
        } else {
            edtPercent.setText("0");
        }

        int percent = Integer.valueOf(edtPercent.getText().toString());
        // Dividing by 100.0 keeps the fraction, and %.2f rounds to two decimals; e.g. a total of
        // 15 at 80 percent gives 12.00.
        String s = String.format("%.2f", mySellOrderResult.getOrderSellProfit() * mySellOrderResult.getMyWaitDay() * percent / 100.0);


        textTire.setText(mySellOrderResult.getOrderSellProfit() * mySellOrderResult.getMyWaitDay() + "元*" + percent + "%=" + s + "元");

        return view;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        int percent = 0;
        // An empty field counts as 0 percent, so clearing it shows a zero result.
        if (TextUtils.isEmpty(charSequence.toString())) {
            percent = 0;
        } else {
            percent = Integer.parseInt(charSequence.toString());
            // Values over 100 are capped only in the preview; the field keeps what was typed, and
            // onViewClicked caps again on confirm.
            if (percent > 100) {
                percent = 100;
            }
        }
        String s = String.format("%.2f", mySellOrderResult.getOrderSellProfit() * mySellOrderResult.getMyWaitDay() * percent / 100.0);
        textTire.setText(mySellOrderResult.getOrderSellProfit() * mySellOrderResult.getMyWaitDay() + "元*" + percent + "%=" + s + "元");
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @OnClick({R.id.layout_sure, R.id.layout_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_sure:
                // Confirm does nothing without an order, and shows a toast if the field is blank.
                if (mySellOrderResult != null) {
                    if (TextUtils.isEmpty(edtPercent.getText().toString().trim())) {
                        ToastUtil.shortShow("请设置折扣");
                    } else {
                        // The dialog is dismissed before the event is posted.
                        dismiss();
                        String discount = edtPercent.getText().toString().trim();
                        // E.g. an entered 150 is sent as "100"; smaller values are sent as typed
                        // after trimming.
                        if (Integer.parseInt(discount) > 100) {
                            discount = "100";
                        }
                        // The payload is the order id and the discount joined by a comma, e.g.
                        // "42,80" for order 42 at 80 percent.
                        EventBus.getDefault().post(new EventTypeBundle(3, mySellOrderResult.getId() + "," + discount));
                    }

                }

                break;
            case R.id.layout_cancel:
                dismiss();
                break;
        }
    }
}
