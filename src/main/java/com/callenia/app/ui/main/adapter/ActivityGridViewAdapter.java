/*
 * Feeds a grid of GoodsDetailResult items to an AdapterView. Each cell shows the goods name, the
 * sale price and the goods image. The price goes through DigitUtils.convert and is printed with
 * one decimal after a yuan sign. The image string is loaded with Glide. getView reuses recycled
 * cells through a Holder kept in the view tag, so the findViewById lookups run only when a cell is
 * first inflated. The list is held by reference, so callers that change it must notify the adapter
 * themselves.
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
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.utils.DigitUtils;
import com.callenia.app.utils.StringUtils;

import java.util.List;

//活动商品
public class ActivityGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<GoodsDetailResult> mList;
    private LayoutInflater layoutInflater;

    /**
     * The context is kept for the Glide calls in getView, and the inflater is built once here and
     * used for every new cell.
     */
    public ActivityGridViewAdapter(Context context, List<GoodsDetailResult> list) {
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
        // The position doubles as the id, so an id follows the slot rather than the item when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder h;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_activity_grid, null);
            h = new Holder();
            h.iv_logo = convertView.findViewById(R.id.iv_logo);
            h.tv_content = convertView.findViewById(R.id.tv_content);
            h.tv_price = convertView.findViewById(R.id.tv_price);
            convertView.setTag(h);
        } else {
            h = (Holder) convertView.getTag();
        }
        GoodsDetailResult bean = mList.get(position);
        h.tv_content.setText(bean.getGoodsName());
        // Example: 12.34 from DigitUtils.convert prints as ￥12.3. The sale price must be non-null,
        // because doubleValue is called on it directly.
        h.tv_price.setText(String.format("￥%.1f", DigitUtils.convert(bean.getGoodsSalePrice().doubleValue())));
        // Only a non-empty image string starts a load, and the placeholder drawable shows until
        // Glide delivers the image.
        if (StringUtils.isNotEmpty(bean.getGoodsImages())) {
            Glide.with(context).load(bean.getGoodsImages())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_shopdetail_default))
                    .into(h.iv_logo);
        }
        return convertView;
    }

    class Holder {
        ImageView iv_logo;
        TextView tv_content;
        TextView tv_price;
    }
}
