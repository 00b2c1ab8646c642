/*
 * Connects TweetsAllCommentActivity to its layout: the constructor looks up five views by id,
 * stores them in the activity's fields and sends taps on iv_goods and btn_send to the activity's
 * onClick. unbind reverses this by clearing the fields and both click listeners, and it may be
 * called only once.
 */
package com.callenia.app.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TweetsAllCommentActivity_ViewBinding implements Unbinder {
  private TweetsAllCommentActivity target;

  private View ivGoodsView;
  private View btnSendView;

  @UiThread
  public TweetsAllCommentActivity_ViewBinding(TweetsAllCommentActivity target) {
    // The one-argument form searches the whole window by using its decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TweetsAllCommentActivity_ViewBinding(final TweetsAllCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so the layout
    // must contain every id used here.
    view = Utils.findRequiredView(source, R.id.iv_goods, "field 'iv_goods' and method 'onClick'");
    target.iv_goods = Utils.castView(view, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
    // The clickable view is kept so unbind can remove its listener after the activity's field has
    // been cleared.
    ivGoodsView = view;
    // The debouncing listener filters rapid repeat taps before passing the view to onClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'rv_comment'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_all_comment, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TweetsAllCommentActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_goods = null;
    target.btn_send = null;
    target.et_comment = null;
    target.rv_comment = null;
    target.refreshLayout = null;

    ivGoodsView.setOnClickListener(null);
    ivGoodsView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
