/*
 * Binds customer rows from GoodsSellOrderResult beans: avatar, phone, date label, total amount,
 * order count and a distributor type tag. The adapter starts with no data, which
 * BaseQuickAdapter's data methods supply later.
 */
package com.callenia.app.ui.my.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.widget.CircleImageView;

//会员管理列表适配器
public class CustomerManagerAdapter extends BaseQuickAdapter<GoodsSellOrderResult,BaseViewHolder> {


    /**
     * Only the row layout is passed; the list is supplied afterwards through the base adapter.
     */
    public CustomerManagerAdapter() {
        super(R.layout.activity_customer_manager_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSellOrderResult item) {

        helper.getLayoutPosition();
        TextView tv_phone = helper.getView(R.id.tv_phone);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_total_amount = helper.getView(R.id.tv_total_amount);
        TextView tv_tatal_number = helper.getView(R.id.tv_total_number);
        CircleImageView  iv_header = (CircleImageView)helper.getView(R.id.iv_header);
        TextView tv_sign = helper.getView(R.id.tv_sign);

        // mContext is the context held by BaseQuickAdapter; the default header drawable shows
        // while the avatar loads.
        Glide.with(mContext)
                .load(item.getUserImages())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_default_header))
                .into(iv_header);

        tv_phone.setText(item.getPhone());
        tv_date.setText(item.getCreateDateLabel());
        tv_total_amount.setText(item.getRental());
        tv_tatal_number.setText(item.getOrderQuantity());
        tv_sign.setText(item.getDistributorTypeLabel());

        // The type label text is always set but is shown only for distributor types 1 and 3; any
        // other type hides it.
        if(item.getDistributorType() == 1 ||item.getDistributorType() == 3 ){
            tv_sign.setVisibility(View.VISIBLE);
        }else{
            tv_sign.setVisibility(View.GONE);
        }
    }




}
