/*
 * Shows a grid of article classifications, each cell with a name and a logo. getView reuses views
 * through a tag-stored Holder. On every bind it sizes the logo for a four-column row at a fixed
 * height, sets the name, and loads the logo with Glide when a URL exists.
 */
package com.callenia.app.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callenia.app.R;
import com.callenia.app.model.bean.Comment;
import com.callenia.app.utils.StringUtils;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class GridTweetsAdapter extends BaseAdapter {
    private Context context;
    /**
     * The empty list set here is always replaced by the constructor argument.
     */
    private List<Comment> mList = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public GridTweetsAdapter(Context mContext, List<Comment> list) {
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mList = list;
        this.context = mContext;
    }

    public int getCount() {
        return this.mList.size();
    }

    public Object getItem(int position) {
        return this.mList.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * The Holder is created and tagged only on first inflation. Later calls read it back from the
     * tag.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder h;
        if (convertView == null) {
            convertView = this.layoutInflater.inflate(R.layout.activity_tweets_gv_item, null);
            h = new Holder();
            h.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            h.iv_logo = (ImageView) convertView.findViewById(R.id.iv_logo);

            convertView.setTag(h);
        } else {
            h = (Holder) convertView.getTag();
        }
        // Logo width is the screen width less 40dp of spacing (2 x 8dp edges plus 3 x 8dp gaps),
        // split over four columns. At density 3 on a 1080px screen this is (1080 - (48 + 72)) / 4
        // = 240px.
        int w = (ScreenUtils.getScreenWidth(context)-(ScreenUtils.dip2px(context,8)*2+ScreenUtils.dip2px(context,8)*3))/4;
        // The logo height is fixed at 56dp and the left inset at 5dp. New params are built on
        // every bind, not only on inflation.
        RelativeLayout.LayoutParams rlp=new RelativeLayout.LayoutParams(w, ScreenUtils.dip2px(context,56));
        rlp.leftMargin=ScreenUtils.dip2px(context,5);
        h.iv_logo.setLayoutParams(rlp);
        h.tv_type.setText(mList.get(position).getArticleClassifyName());
        // Only a non-empty image URL starts a Glide load. Otherwise the reused view's logo stays
        // as it was.
        if (StringUtils.isNotEmpty(mList.get(position).getArticleClassifyTitleImg())){
            Glide.with(context).load(mList.get(position).getArticleClassifyTitleImg()).into(h.iv_logo);
        }
        return convertView;
    }

    class Holder {
        TextView tv_type;
        ImageView iv_logo;

        Holder() {
        }
    }
}
