/*
 * Lists GoodsSellOrderResult subjects in an AdapterView, with each row showing the subject title,
 * the subject name and the title image loaded with Glide. Rows are recycled through a Holder
 * stored in the view tag. The list is read by reference on every call, so the adapter must be
 * notified after the list changes.
 */
package com.callenia.app.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.utils.StringUtils;

import java.util.List;

//品牌专题
public class BannerListViewAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsSellOrderResult> mList;
    private LayoutInflater layoutInflater;

    /**
     * The context is stored for Glide image requests, and the inflater is built once and reused
     * for each new row.
     */
    public BannerListViewAdapter(Context context, List<GoodsSellOrderResult> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = list;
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
        // A row is inflated only when no recycled view is offered. The Holder stored as the tag
        // lets later calls skip the three findViewById lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_home_brand, null);
            h = new Holder();
            h.iv_brand = convertView.findViewById(R.id.iv_brand);
            h.tv_brand_title = convertView.findViewById(R.id.tv_brand_title);
            h.tv_brand_name = convertView.findViewById(R.id.tv_brand_name);
            convertView.setTag(h);
        } else {
            h = (Holder) convertView.getTag();
        }
        GoodsSellOrderResult bean = mList.get(position);
        h.tv_brand_title.setText(bean.getSubjectTitle());
        h.tv_brand_name.setText(bean.getSubjectName());
        // No placeholder is set here, and an empty title image string skips the load entirely.
        if (StringUtils.isNotEmpty(bean.getSubjectTitleImage())) {
            Glide.with(context).load(bean.getSubjectTitleImage()).into(h.iv_brand);
        }
        return convertView;
    }

    class Holder {
        ImageView iv_brand;
        TextView tv_brand_title;
        TextView tv_brand_name;
    }
}
