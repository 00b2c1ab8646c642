/*
 * Binds a list of parameter values to grid cells, each a checkbox whose logo shows only while it
 * is ticked. Ticks and unticks are recorded as keys of the form (index + 1) + "-" + name in
 * selectList and removeList. Both lists go to the GridSortCallback after every change. The owner
 * may replace selectList before binding so that cells redraw from an existing selection, and
 * refresh empties both lists.
 */
package com.callenia.app.ui.commodity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.callenia.app.R;
import com.callenia.app.ui.commodity.bean.YmParameterVOS;

import java.util.ArrayList;
import java.util.List;

public class GridSortAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<YmParameterVOS> mList = new ArrayList<>();
    /**
     * Package-visible so the owner can swap in a shared list; getView reads tick states from it.
     */
    List<String> selectList = new ArrayList<>();

    /**
     * Keys unticked since the last refresh, less any that were ticked again.
     */
    private List<String> removeList = new ArrayList<>();
    private GridSortCallback gridSortCallback;
    /**
     * Position of the owning group; it goes into each key so that equal names in different groups
     * stay distinct.
     */
    private int index;

    public GridSortAdapter(Context context, List<YmParameterVOS> shaixuanlist, GridSortCallback gridSortCallback,int index) {
        layoutInflater = LayoutInflater.from(context);
        this.mList = shaixuanlist;
        this.gridSortCallback = gridSortCallback;
        this.index = index;
    }

    public interface GridSortCallback {
        void onclick(List<String> selectList, List<String> removeList);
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Holder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.gv_sort_item_layout, null);
            holder = new Holder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.ck_params);
            holder.iv_logo = (ImageView) convertView.findViewById(R.id.iv_logo);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.checkBox.setTag((Integer) position);
        holder.checkBox.setText(mList.get(position).getName());
        // Detaches the previous listener first, because setChecked on a recycled view would
        // otherwise fire it and record a change the user never made.
        holder.checkBox.setOnCheckedChangeListener(null);
        // With index 0 and the name "Red", this looks up "1-Red".
        holder.checkBox.setChecked(selectList.contains((index + 1) + "-" + mList.get(position).getName()));

        if (holder.checkBox.isChecked()) {
            holder.iv_logo.setVisibility(View.VISIBLE);
        } else {
            holder.iv_logo.setVisibility(View.GONE);
        }
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                YmParameterVOS bean = mList.get(position);
                // Uses the same key format as the lookup in getView, so ticks restore correctly
                // after scrolling.
                String text =(index+1)+ "-" + bean.getName();

                // A tick moves the key from removeList to selectList, and an untick moves it back;
                // the logo follows the new state.
                if (isChecked) {
                    holder.iv_logo.setVisibility(View.VISIBLE);
                    removeList.remove(text);
                    selectList.add(text);
                    gridSortCallback.onclick(selectList, removeList);
                } else {
                    holder.iv_logo.setVisibility(View.GONE);
                    selectList.remove(text);
                    removeList.add(text);
                    gridSortCallback.onclick(selectList, removeList);

                }

            }
        });

        return convertView;
    }

    /**
     * Clears both lists in place, so a shared selectList held by the owner is emptied too.
     */
    public void refresh() {
        removeList.clear();
        selectList.clear();
    }

    class Holder {
        CheckBox checkBox;
        ImageView iv_logo;
    }

}
