/*
 * Lists pending applicants with avatar and phone, and each row has agree and refuse buttons. Both
 * buttons pass the row's bind-time layout position to the OnButtonClickListenser given to
 * setOnButtonClickListenser. The adapter changes no data itself, so the caller decides what
 * happens to that position.
 */
package com.callenia.app.ui.my.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.widget.CircleImageView;

public class ShoperApplyAdapter extends BaseQuickAdapter<GoodsSellOrderResult, BaseViewHolder> {

    public ShoperApplyAdapter() {
        super(R.layout.activity_shoper_apply_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSellOrderResult item) {
        // Captured as final so both click handlers can report the position the row had at this
        // bind.
        final int position = helper.getLayoutPosition();
        TextView tvPhone = (TextView) helper.getView(R.id.tv_phone);
        Button btnAgree = (Button) helper.getView(R.id.btn_agree);
        Button btnRefuse = (Button) helper.getView(R.id.btn_refuse);
        CircleImageView ivHeader = (CircleImageView) helper.getView(R.id.iv_header);

        // The placeholder drawable shows in the avatar while the image loads.
        Glide.with(mContext).load(item.getUserImg()).apply(new RequestOptions().placeholder(R.drawable.icon_default_header)).into(ivHeader);

        tvPhone.setText(item.getPhone());


        // New listeners are attached on every bind and replace those a recycled row had, so each
        // button reports the position of the item now shown.
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onButtonClickListenser.onAgreeClick(position);

            }
        });


        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClickListenser.onRefuceClick(position);

            }
        });
    }


    /**
     * Must be set before either button is tapped, because both handlers call it directly.
     */
    private OnButtonClickListenser onButtonClickListenser;

    public void setOnButtonClickListenser(OnButtonClickListenser onButtonClickListenser) {
        this.onButtonClickListenser = onButtonClickListenser;
    }

    /**
     * Both methods receive the adapter layout position, not an applicant id.
     */
    public interface OnButtonClickListenser {
        void onAgreeClick(int position);

        void onRefuceClick(int position);
    }
}
