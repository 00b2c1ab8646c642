/*
 * Fills the seven view fields of a SelecteGoodsAdapter.ItemViewHolder from a goods-row layout,
 * finding each child view by its id. unbind() later sets those fields back to null. The
 * constructor has to run first, and unbind can succeed only once.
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

public class SelecteGoodsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value marks the bindings as already cleared.
   */
  private SelecteGoodsAdapter.ItemViewHolder target;

  @UiThread
  public SelecteGoodsAdapter$ItemViewHolder_ViewBinding(SelecteGoodsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is not the given class; the
    // quoted string names the field in that error.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'mTvRanking'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    target.mTvPre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'mTvPre'", TextView.class);
    target.mTvPreAmount = Utils.findRequiredViewAsType(source, R.id.tv_pre_amount, "field 'mTvPreAmount'", TextView.class);
    target.mTvOldAmount = Utils.findRequiredViewAsType(source, R.id.tv_old_amount, "field 'mTvOldAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelecteGoodsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any second unbind call throw instead of
    // running again.
    this.target = null;

    target.mIvIcon = null;
    target.mTvRanking = null;
    target.mTvName = null;
    target.mTvSize = null;
    target.mTvPre = null;
    target.mTvPreAmount = null;
    target.mTvOldAmount = null;
  }
}
