/*
 * Shows either one customer's details above an order list, or only an order list, depending on
 * whether a customer object came in the launch intent. initEventAndData reads back the extras set
 * by newIndexIntent and fills the header views. It always adds an OrderManagerFragment built from
 * the distributorId, userId and type extras. The activity has no presenter; loading the orders is
 * left to the fragment.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.R;
import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.ui.my.fragment.OrderManagerFragment;
import com.callenia.app.widget.CircleImageView;

/**
 * 客户详情：客户信息 + 该客户在本店的订单；不带客户时为本店的全部订单（订单管理）
 */
public class CustomerManagerDetailActivity extends RootActivity {
    @BindView(R.id.linear_customer)
    LinearLayout linear_customer;
    @BindView(R.id.iv_header)
    CircleImageView iv_header;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_total_number)
    TextView tv_total_number;

    /**
     * customer may be null, which selects the order-management mode. For example, the manager
     * centre passes a distributor id, an empty userId and type, and null.
     */
    public static Intent newIndexIntent(Context context, String distributorId, String userId, String type, GoodsSellOrderResult customer) {
        Intent intent = new Intent(context, CustomerManagerDetailActivity.class);
        intent.putExtra("distributorId", distributorId);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        intent.putExtra("customer", customer);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_manager_detail;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returning null means this activity has no presenter of its own.
        return null;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        Intent intent = getIntent();
        GoodsSellOrderResult customer = (GoodsSellOrderResult) intent.getSerializableExtra("customer");
        // A null customer hides the customer block and titles the screen as order management
        // instead of customer details.
        if (customer != null) {
            mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("客户详情");
            Glide.with(mActivity).load(customer.getUserImages())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_default_header))
                    .into(iv_header);
            tv_phone.setText(customer.getPhone());
            tv_date.setText(customer.getCreateDateLabel());
            tv_total_amount.setText(customer.getRental());
            tv_total_number.setText(customer.getOrderQuantity());
        } else {
            mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("订单管理");
            linear_customer.setVisibility(View.GONE);
        }
        // The fragment receives the distributorId, userId and type extras exactly as the caller
        // set them, with empty strings in the first and last arguments.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_orders, OrderManagerFragment.newInstance("", intent.getStringExtra("distributorId"),
                        intent.getStringExtra("userId"), intent.getStringExtra("type"), ""))
                .commit();
    }
}
