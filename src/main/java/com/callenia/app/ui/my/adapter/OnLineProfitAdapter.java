/*
 * Fills a commission-income row from a GoodsSellOrderResult with code type and phone, amount,
 * creation and arrival dates, the source scale as a percentage and a status icon.
 */
package com.callenia.app.ui.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;

public class OnLineProfitAdapter extends BaseQuickAdapter<GoodsSellOrderResult, BaseViewHolder> {

    public OnLineProfitAdapter() {
        super(R.layout.activity_online_profit);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSellOrderResult item) {
        helper.getLayoutPosition();
        TextView tvId = (TextView) helper.getView(R.id.tv_id);
        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
        TextView tvPercent = (TextView) helper.getView(R.id.tv_percent);
        TextView tvDate = (TextView) helper.getView(R.id.tv_date);
        ImageView ivType = (ImageView) helper.getView(R.id.iv_type);
        TextView tvDzDate = (TextView) helper.getView(R.id.tv_dz_date);


        // Joins the type label and phone with a full-width colon, so label "A" and phone "123"
        // give "A：123".
        String s = item.getDistributorCodeTypeLabel()+"：" + item.getUserPhone();
        tvId.setText(s);
        tvDate.setText(item.getCreateDateLabel());
        tvPrice.setText(item.getAmount());
        // The percent sign is added here, so getSourceScale supplies the bare number; "10" shows
        // as "佣金比例：10%".
        tvPercent.setText("佣金比例：" + item.getSourceScale() + "%");
        tvDzDate.setText("到账时间：" + item.getPerformDateLabel());

        // Switching on a String needs getStatus to be non-null. Only "0", "1" and "2" choose an
        // icon, and any other value leaves ivType as it was. Only "1" also changes tvDate's
        // visibility.
        switch (item.getStatus()) {
            case "0":
                ivType.setImageResource(R.drawable.icon_yiguanbi);

                break;
            case "1":
                ivType.setImageResource(R.drawable.icon_yidaozhang);
                tvDate.setVisibility(View.VISIBLE);
                break;
            case "2":
                ivType.setImageResource(R.drawable.icon_dongjiezhong);
                break;
        }

    }
}
