/*
 * Renders one row of report figures from a GoodsSellOrderResult as a three-by-three block of
 * total, direct and indirect values for profit, amount and user count. Amounts get a ￥ prefix and
 * counts a 人 suffix. No arithmetic is done here, so each total is taken from the item as given
 * rather than summed from the direct and indirect parts.
 */
package com.callenia.app.ui.my.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;

public class ReportFormsAdapter extends BaseQuickAdapter<GoodsSellOrderResult, BaseViewHolder> {

    public ReportFormsAdapter() {
        super(R.layout.activity_report_forms_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSellOrderResult item) {

        helper.getLayoutPosition();
        TextView tvTotalMoney = (TextView) helper.getView(R.id.tv_total_moeny);
        TextView tvShopMoney = (TextView) helper.getView(R.id.tv_shop_money);
        TextView tvLineMoney = (TextView) helper.getView(R.id.tv_line_money);
        TextView tvTotalProfit = (TextView) helper.getView(R.id.tv_total_profit);
        TextView tvShopProfit = (TextView) helper.getView(R.id.tv_shop_profit);
        TextView tvLineProfit = (TextView) helper.getView(R.id.tv_line_profit);
        TextView tvTotalNumber = (TextView) helper.getView(R.id.tv_total_number);
        TextView tvShopNumber = (TextView) helper.getView(R.id.tv_shop_number);
        TextView tvLineNumber = (TextView) helper.getView(R.id.tv_line_number);


        // The "shop" views hold the direct figures and the "line" views the indirect ones,
        // matching the getter used for each.
        tvTotalProfit.setText("￥" + item.getAllProfit());
        tvShopProfit.setText("￥" + item.getDirectProfit());
        tvLineProfit.setText("￥" + item.getIndirectProfig());
        tvTotalMoney.setText("￥" + item.getAllRental());
        tvShopMoney.setText("￥" + item.getDirectRental());
        tvLineMoney.setText("￥" + item.getIndirectRental());
        // Counts are concatenated unchanged, so 12 shows as "12人".
        tvTotalNumber.setText(item.getAllUserNum() + "人");
        tvShopNumber.setText(item.getDirectUserNum() + "人");
        tvLineNumber.setText(item.getIndirectUserNum() + "人");

    }
}
