/*
 * Binds a shop income record with bill number, creation time, amount, arrival time and a status
 * icon, where the arrival time is visible only for status "1".
 */
package com.callenia.app.ui.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;

public class ShopProfitAdapter extends BaseQuickAdapter<GoodsSellOrderResult, BaseViewHolder> {

    public ShopProfitAdapter() {
        super(R.layout.activity_shop_profit);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSellOrderResult item) {
        helper.getLayoutPosition();
        TextView tvId = (TextView) helper.getView(R.id.tv_id);
        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
        TextView tvDate = (TextView) helper.getView(R.id.tv_date);
        ImageView ivType = (ImageView) helper.getView(R.id.iv_type);
        TextView tvPerformDate = (TextView) helper.getView(R.id.tv_perform_date);

        // Labels are joined to the values here, while the amount below is set without any prefix.
        tvId.setText("订单编号：" + item.getBillNo());
        tvDate.setText("创建时间："+item.getCreateDateLabel());
        tvPrice.setText(item.getAmount());

        tvPerformDate.setText("到账时间：" + item.getPerformDateLabel());

        // getStatus must be non-null for the String switch. Each of the three handled statuses
        // sets both the icon and tvPerformDate's visibility, so a reused row is fully reset for
        // them, while any other value leaves both as last bound.
        switch (item.getStatus()) {
            case "0":
                ivType.setImageResource(R.drawable.icon_yiguanbi);
                tvPerformDate.setVisibility(View.GONE);
                break;
            case "1":
                ivType.setImageResource(R.drawable.icon_yidaozhang);
                tvPerformDate.setVisibility(View.VISIBLE);
                break;
            case "2":
                ivType.setImageResource(R.drawable.icon_dongjiezhong);
                tvPerformDate.setVisibility(View.GONE);
                break;
        }
    }
}
