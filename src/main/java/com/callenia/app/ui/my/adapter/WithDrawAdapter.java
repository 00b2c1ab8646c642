/*
 * Fills each withdrawal row of fragment_withdraw_item from a GoodsSellOrderResult as
 * BaseQuickAdapter binds that item. A row shows the requested and actual amounts with a currency
 * sign, the fee with its percentage, the platform share with its percentage, an optional refusal
 * remark and a status label.
 */
package com.callenia.app.ui.my.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.utils.StringUtils;

public class WithDrawAdapter extends BaseQuickAdapter<GoodsSellOrderResult, BaseViewHolder> {

    public WithDrawAdapter() {
        super(R.layout.fragment_withdraw_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsSellOrderResult result) {
        helper.getLayoutPosition();
        TextView tvPayType = helper.getView(R.id.tv_pay_type);
        TextView tvShouldMoney = helper.getView(R.id.tv_should_money);
        TextView tvPercent = helper.getView(R.id.tv_percent);
        TextView tvCreateDate = helper.getView(R.id.tv_create_date);
        TextView tvRealyMoney = helper.getView(R.id.tv_realy_money);
        TextView tvFenhongMoney = helper.getView(R.id.tv_fenhong);
        TextView tvRemark = helper.getView(R.id.tv_remark);
        LinearLayout linearRemark = helper.getView(R.id.linear_remark);

        tvCreateDate.setText(result.getCreateDateLabel());
        tvShouldMoney.setText("￥" + result.getAmount());
        tvPercent.setText("￥" + result.getServiceCharge() + "（" + result.getServiceChargeScale() + "%）");
        tvRealyMoney.setText("￥" + result.getActualAmount());
        // The platform share percentage is the complement of the deposit scale: a deposit scale of
        // 30 displays as 70.0%.
        float scale = 100.0F - Float.valueOf(result.getDepositScale());
        tvFenhongMoney.setText("￥" + result.getPlatformAmount() + "（" + scale + "%）");

        // The reason text is always set, but its row is shown only when the remark is non-empty.
        tvRemark.setText("拒绝原因：" + result.getRemake());

        if (StringUtils.isNotEmpty(result.getRemake())) {
            linearRemark.setVisibility(View.VISIBLE);
        } else
            linearRemark.setVisibility(View.GONE);

        String stuats = result.getStatus();
        // Status codes 0 through 4 each map to a fixed label; any other code leaves the label
        // untouched, so a reused row keeps its earlier text.
        switch (stuats) {
            case "0":
                tvPayType.setText("取消");
                break;
            case "1":
                tvPayType.setText("待审核");
                break;
            case "2":
                tvPayType.setText("线上销账");
                break;

            case "3":
                tvPayType.setText("线下销账");
                break;
            case "4":
                tvPayType.setText("平台拒绝");
                break;
            default:
                break;
        }
    }


}
