/*
 * Shows one row per parameter group, each a title over a grid of checkable values, and gathers the
 * checked values of every row into one shared list. Each row's grid adapter is handed that same
 * list as its own selection, so ticks write straight into it. The grid's callback then applies its
 * removals and passes the list on through CommoditySortCallback. Entries take the form (row
 * position + 1) + "-" + value name, so the value "Red" in the first row becomes "1-Red".
 */
package com.callenia.app.ui.commodity.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.ui.commodity.bean.ParameterNameVOS;

import java.util.ArrayList;
import java.util.List;

public class CommoditySortAdapter extends BaseQuickAdapter<ParameterNameVOS, BaseViewHolder> {

    TextView tvSort;

    GridView gv_params;
    /**
     * Holds only the grid adapter of the most recently bound row, because convert replaces it on
     * every bind.
     */
    private GridSortAdapter adapter;
    /**
     * Selection shared by all rows and passed to the callback; it is the same object as each grid
     * adapter's selectList.
     */
    private List<String> mList = new ArrayList<>();
    private Context context;
    private CommoditySortCallback commoditySortCallback;

    public CommoditySortAdapter(@Nullable List<ParameterNameVOS> data, Context context, CommoditySortCallback commoditySortCallback) {
        super(R.layout.commodity_sort_item_layout, data);
        this.context = context;
        this.commoditySortCallback = commoditySortCallback;
    }

    @Override
    protected void convert(BaseViewHolder helper, ParameterNameVOS item) {
        tvSort = helper.getView(R.id.tvSort);
        gv_params = helper.getView(R.id.gv_params);
        tvSort.setText(item.getName());
        // The row's adapter position becomes the grid's index, which prefixes every key that grid
        // produces.
        adapter = new GridSortAdapter(context, item.getYmParameterVOS(), new GridSortAdapter.GridSortCallback() {
            @Override
            public void onclick(List<String> selectList,List<String> removeList  ) {

                // Adds only entries not already present, so a value is never listed twice.
                for (int i = 0; i < selectList.size(); i++) {
                    if (!mList.contains(selectList.get(i))) {
                        mList.add(selectList.get(i));
                    }
                }

                // Drops every entry the grid reported as unticked.
                for (int i = 0; i < removeList.size(); i++) {
                    for (int j = 0; j < mList.size(); j++) {
                        if ( removeList.get(i).equals(mList.get(j))) {
                            mList.remove(j);
                        }
                    }
                }
                for (int j = 0; j < mList.size(); j++) {
                    Log.e("9999999999", "name:" + mList.get(j));

                }

                // Hands over the live shared list, not a copy.
                commoditySortCallback.onclick(mList);

            }

        },helper.getAdapterPosition());
        adapter.selectList = mList;   // a rebound row shows the ticks it already has

        gv_params.setAdapter(adapter);

        
    }

    /**
     * Clears the last-bound grid's lists and the shared selection; it relies on convert having run
     * first, since adapter is only assigned there.
     */
    public void refresh() {
       adapter.refresh();
       mList.clear();
    }

    public interface CommoditySortCallback {
        void onclick(List<String> selectList);
    }
}
