/*
 * ListView adapter that shows each GoodsCodeResult's code name in a row. It highlights the row at
 * the selected index in pink on white and draws every other row in dark text on the banner
 * background.
 */
package com.callenia.app.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsCodeResult;

import java.util.List;

//分类左侧列表
public class StartingTodayTitleAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsCodeResult> mList;
    private LayoutInflater layoutInflater;
    /**
     * Starts at 0, so the first row is highlighted until setSelectItem is called.
     */
    private int selectItem = 0;

    public StartingTodayTitleAdapter(Context context, List<GoodsCodeResult> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = list;
    }

    /**
     * Redraws the visible rows so the old highlight clears. An index outside the list highlights
     * no row.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder h;
        // A recycled row reuses its Holder from the view tag, so findViewById is not called again.
        if (convertView == null) {
            // The row is inflated with a null parent, so the layout parameters on the row layout's
            // root are not applied.
            convertView = layoutInflater.inflate(R.layout.item_starting_today_title, null);
            h = new Holder();
            h.tv_title = convertView.findViewById(R.id.tv_title);
            convertView.setTag(h);
        } else {
            h = (Holder) convertView.getTag();
        }
        h.tv_title.setText(mList.get(position).getCodeName());
        // Both branches set the text and background colors, because a recycled row still carries
        // the colors of the position it showed before.
        if (position == selectItem) {
            h.tv_title.setTextColor(context.getResources().getColor(R.color.pink));
            h.tv_title.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            h.tv_title.setTextColor(context.getResources().getColor(R.color.color_333333));
            h.tv_title.setBackgroundColor(context.getResources().getColor(R.color.banner_bg));
        }
        return convertView;
    }

    class Holder {
        TextView tv_title;
    }
}
