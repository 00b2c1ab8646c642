/*
 * Fills the three view fields of a SelecteGoodsHeaderViewHolder (title background image, title
 * text and week text) by id from the source view. unbind() sets them back to null once.
 */
package com.callenia.app.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class SelecteGoodsAdapter$SelecteGoodsHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null only between construction and the first unbind.
   */
  private SelecteGoodsAdapter.SelecteGoodsHeaderViewHolder target;

  @UiThread
  public SelecteGoodsAdapter$SelecteGoodsHeaderViewHolder_ViewBinding(SelecteGoodsAdapter.SelecteGoodsHeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or has the wrong
    // view class.
    target.mIvTitleBg = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'mIvTitleBg'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelecteGoodsAdapter.SelecteGoodsHeaderViewHolder target = this.target;
    // A second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleBg = null;
    target.mTvTitle = null;
    target.mTvWeek = null;
  }
}
