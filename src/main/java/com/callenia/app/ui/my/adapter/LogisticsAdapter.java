/*
 * Shows ExpressResult tracking entries as a timeline. Each row splits the entry's time string into
 * a date part and a clock part, then shows the entry's text. The first row's time is coloured
 * darker, and the connecting line under the last row is hidden. Both position checks compare the
 * holder's layout position against the adapter's current data.
 */
package com.callenia.app.ui.my.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.ExpressResult;
import com.zhihu.matisse.compress.StringUtil;

public class LogisticsAdapter extends BaseQuickAdapter<ExpressResult, BaseViewHolder> {

    public LogisticsAdapter() {
        super(R.layout.activity_logistics_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressResult item) {

        int layoutPosition = helper.getLayoutPosition();

        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        TextView tvDate = (TextView) helper.getView(R.id.tv_date);
        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        View line = helper.getView(R.id.line);

        // The time is split at its first space: text before it fills the date view and text after
        // it fills the time view. An empty time sets neither view here.
        if (!StringUtil.isEmpty(item.getTime())) {
            String time = item.getTime();
            tvDate.setText(time.substring(0, time.indexOf(" ")));
            tvTime.setText(time.substring(time.indexOf(" ") + 1, time.length()));
        }
        tvContent.setText(item.getContext());

        // Position 0 gets the darker grey and every other row the lighter one. Both branches set a
        // colour because a recycled view keeps its old colour.
        if (layoutPosition == 0) {
            tvTime.setTextColor(Color.parseColor("#333333"));
        } else {
            tvTime.setTextColor(Color.parseColor("#666666"));
        }

        // With 5 entries, only position 4 hides its line. The others make it visible again, since
        // a recycled view may have had it hidden.
        if (layoutPosition == getData().size()-1){
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

    }
}
