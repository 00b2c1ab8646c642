/*
 * Feeds a grid of category cells from the list passed to the constructor. getView inflates
 * item_home_category only when no reused view is offered. It caches the four child views in a
 * Holder stored as the view's tag, then fills in the subject title, name, code name and title
 * image for the position. The first four positions also get their own title background.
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

public class CategoryGridViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the caller's list reference, so count and items follow that list as it is at call
     * time.
     */
    private List<GoodsSellOrderResult> mList;
    private LayoutInflater layoutInflater;

    public CategoryGridViewAdapter(Context mContext, List<GoodsSellOrderResult> list) {
        this.layoutInflater = LayoutInflater.from(mContext);
        this.context = mContext;
        this.mList = list;
    }

    /**
     * The grid shows exactly as many cells as the list holds.
     */
    public int getCount() {
        return this.mList.size();
    }

    public Object getItem(int position) {
        return this.mList.get(position);
    }

    public long getItemId(int position) {
        // The id is just the position, so it does not stay tied to an item when the list changes.
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Holder h;
        // Holder pattern: findViewById runs only when a new view is inflated, and reused views get
        // their Holder back from the tag.
        if (convertView == null) {
            convertView = this.layoutInflater.inflate(R.layout.item_home_category, null);
            h = new Holder();
            h.iv_category =  convertView.findViewById(R.id.iv_category);
            h.tv_category_title =  convertView.findViewById(R.id.tv_category_title);
            h.tv_category_name  =  convertView.findViewById(R.id.tv_category_name);
            h.tv_category_summary =  convertView.findViewById(R.id.tv_category_summary);

            convertView.setTag(h);
        } else {
            h = (Holder) convertView.getTag();
        }
        // Positions 0 to 3 each get their own title background. Positions 4 and above set none, so
        // they keep the background the reused view already has.
        if (position==0){
            h.tv_category_title.setBackgroundResource(R.drawable.icon_category_title_01);
        }else  if (position==1){
            h.tv_category_title.setBackgroundResource(R.drawable.icon_category_title_02);
        }else  if (position==2){
            h.tv_category_title.setBackgroundResource(R.drawable.icon_category_title_03);
        }else  if (position==3){
            h.tv_category_title.setBackgroundResource(R.drawable.icon_category_title_04);
        }
        // The text fields are set on every call, so reused cells always show the current item.
        GoodsSellOrderResult bean=mList.get(position);
        h.tv_category_title.setText(bean.getSubjectTitle());
        h.tv_category_summary.setText(bean.getSubjectName());
        h.tv_category_name.setText(bean.getCodeName());
        // The image is loaded only when a URL is present. An empty one leaves the image view as it
        // was.
        if (StringUtils.isNotEmpty(bean.getSubjectTitleImage())){
            Glide.with(context).load(bean.getSubjectTitleImage()).into(h.iv_category);
        }
        return convertView;
    }

    /**
     * Caches the child views of one inflated cell so later binds skip the lookups.
     */
    class Holder {
        TextView tv_category_name;
        TextView tv_category_summary;
        TextView tv_category_title;
        ImageView iv_category;

        Holder() {
        }
    }
}
