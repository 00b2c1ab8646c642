/*
 * Shows each CodeList as a selectable type label whose background and text color follow its
 * isSelect() flag.
 */
package com.callenia.app.ui.home.adapter;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.CodeList;

import java.util.List;

public class GoodsSelectAdapter extends BaseQuickAdapter<CodeList, BaseViewHolder> {
    /**
     * One field is shared by all rows; it points at whichever row convert bound last.
     */
    @BindView(R.id.tvTypeName)
    TextView tvTypeName;

    public GoodsSelectAdapter(List<CodeList> data) {
        super(R.layout.item_goods_select, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CodeList codeList) {
        // Must run before the field is used: it rebinds tvTypeName to this row's view, otherwise
        // the text would land on an earlier row.
        ButterKnife.bind(this, helper.itemView);
        tvTypeName.setText(codeList.getCodeName());
        if (codeList.isSelect()) {
            tvTypeName.setBackgroundResource(R.drawable.persion_login_bg);
            tvTypeName.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvTypeName.setBackgroundResource(R.drawable.persion_login_bg2);
            tvTypeName.setTextColor(Color.parseColor("#ea047b"));
        }
    }


}
