/*
 * Binds each GoodsSellOrderResult to a download row: its creation time as a formatted date, its
 * file path or a placeholder while the path is empty, a status label chosen from the status code,
 * and a copy button. BaseQuickAdapter calls convert each time a row is bound. The click listener
 * captures that row's item, so the path it copies is the one that was bound to the row.
 */
package com.callenia.app.ui.my.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.utils.DateUtil;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.ToastUtil;
import com.callenia.app.utils.Utils;

public class DownLoadAdapter extends BaseQuickAdapter<GoodsSellOrderResult, BaseViewHolder> {

    public DownLoadAdapter() {
        super(R.layout.activity_download_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSellOrderResult item) {

        int layoutPosition = helper.getLayoutPosition();

        TextView tvDate = (TextView) helper.getView(R.id.tv_date);
        TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
        TextView tvUrl = (TextView) helper.getView(R.id.tv_url);
        Button btnCopy = (Button) helper.getView(R.id.btn_copy);

        // The pattern gives the year, month and day, then 24-hour time to the second.
        tvDate.setText(DateUtil.transferLongToDate("yyyy-MM-dd HH:mm:ss", item.getCreateDate()));

        // When the path is empty, a placeholder text is shown in place of the link.
        if (StringUtils.isNotEmpty(item.getFilePath())) {
            tvUrl.setText(item.getFilePath());
        } else {
            tvUrl.setText("链接生成中...");
        }

        // Only codes "1" and "2" set a label. Any other code leaves whatever text the view already
        // holds.
        switch (item.getStatus()) {
            case "1":
                tvStatus.setText("等待中");
                break;
            case "2":
                tvStatus.setText("已完成");
                break;
        }

        //复制
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the path the item holds at click time, even while the placeholder is
                // shown. The toast reports the boolean that Utils.copy returns.
                boolean copy = Utils.copy(item.getFilePath(), mContext);
                if (copy) {
                    ToastUtil.shortShow("复制成功");
                } else {
                    ToastUtil.shortShow("复制失败");
                }
            }
        });
    }
}
