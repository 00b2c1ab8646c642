/*
 * Shows one account record with its record number, a bracketed type label, date and amount, and
 * colours the amount and the divider line by record type. getType must be non-null because it is
 * compared with equals. Type "1" gets its own label and "#ea047b". Type "2" takes its label from
 * the state. Every other type gets the "[消费]" label. Types other than "1" use "#2c9be9".
 */
package com.callenia.app.ui.my.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.UserAccountRecord;
import com.callenia.app.utils.StringUtils;

public class TransactionDetailsAdapter extends BaseQuickAdapter<UserAccountRecord,BaseViewHolder>{
    public TransactionDetailsAdapter() {
        super(R.layout.transaction_details_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAccountRecord item) {
        TextView tvOrderName=(TextView)helper.getView(R.id.text_order_name);
        TextView tvType=(TextView)helper.getView(R.id.text_type);
        TextView tvDate=(TextView)helper.getView(R.id.text_date);
        TextView tvMoney=(TextView)helper.getView(R.id.text_money);
        View view=helper.getView(R.id.line);

        String orderNo="订单编号："+item.getRecordNo();
        tvOrderName.setText(orderNo);

        // The amount text and the divider view are always given the same colour, so they change
        // together per type.
        if (item.getType().equals("1")){
            tvType.setText("[收益]");
            tvMoney.setTextColor(Color.parseColor("#ea047b"));
            view.setBackgroundColor(Color.parseColor("#ea047b"));
        }else if (item.getType().equals("2")){
            tvMoney.setTextColor(Color.parseColor("#2c9be9"));
            view.setBackgroundColor(Color.parseColor("#2c9be9"));
            // For type "2" the label is chosen by state "1" to "4"; an empty state or any other
            // value sets no label on tvType.
            if(StringUtils.isNotEmpty(item.getState())){
                switch (item.getState()){
                    case "1":
                        tvType.setText("[提现 审核中]");
                        break;
                    case "2":
                        tvType.setText("[提现 已完成]");
                        break;
                    case "3":
                        tvType.setText("[提现 在途中]");
                        break;
                    case "4":
                        tvType.setText("[提现 已拒绝]");
                        break;
                }
            }

        }else {
            tvType.setText("[消费]");
            tvMoney.setTextColor(Color.parseColor("#2c9be9"));
            view.setBackgroundColor(Color.parseColor("#2c9be9"));
        }
        tvDate.setText(item.getCreatetime());
        // The money value is shown as given with a ￥ prefix, e.g. 12.5 becomes "￥12.5".
        tvMoney.setText("￥"+item.getMoney());
    }
}
