/*
 * Connects TweetsDetailActivity to its layout: fourteen views are looked up by id and stored in
 * the activity's fields. Five of them, rl_product, iv_goods, btn_send, linear_all_comment and
 * iv_collection, send taps to the activity's single onClick. unbind clears every field and those
 * five listeners, and it throws if called a second time.
 */
package com.callenia.app.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class TweetsDetailActivity_ViewBinding implements Unbinder {
  private TweetsDetailActivity target;

  /**
   * References to the five clickable views, kept so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View rlProductView;
  private View ivGoodsView;
  private View btnSendView;
  private View linearAllCommentView;
  private View ivCollectionView;

  @UiThread
  public TweetsDetailActivity_ViewBinding(TweetsDetailActivity target) {
    // With no explicit source, lookups start from the window's decor view, so any view in the
    // activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TweetsDetailActivity_ViewBinding(final TweetsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and type-checks the view; a missing id or a wrong view
    // class raises an exception naming the field.
    target.wv_fulinmen = Utils.findRequiredViewAsType(source, R.id.webView, "field 'wv_fulinmen'", WebView.class);
    // line is bound as a plain View, so no cast to a narrower type is applied.
    target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
    target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rl_product, "field 'rl_product' and method 'onClick'");
    target.rl_product = Utils.castView(view, R.id.rl_product, "field 'rl_product'", RelativeLayout.class);
    rlProductView = view;
    // Each clickable view gets its own debouncing listener, but all of them call the same onClick,
    // which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_apply is bound without a click listener, unlike rl_product.
    target.rl_apply = Utils.findRequiredViewAsType(source, R.id.rl_apply, "field 'rl_apply'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_goods, "field 'iv_goods' and method 'onClick'");
    target.iv_goods = Utils.castView(view, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
    ivGoodsView = view;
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
    // Here rv_comment is found by R.id.rv_comment, while the all-comments screen binds its field
    // of the same name to R.id.lv_comment.
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", ListView.class);
    view = Utils.findRequiredView(source, R.id.linear_all_comment, "field 'linear_all_comment' and method 'onClick'");
    target.linear_all_comment = Utils.castView(view, R.id.linear_all_comment, "field 'linear_all_comment'", LinearLayout.class);
    linearAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'onClick'");
    target.iv_collection = Utils.castView(view, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TweetsDetailActivity target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so a second call
    // fails at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_fulinmen = null;
    target.line = null;
    target.pg1 = null;
    target.rl_product = null;
    target.rl_apply = null;
    target.iv_goods = null;
    target.btn_send = null;
    target.et_comment = null;
    target.rv_comment = null;
    target.linear_all_comment = null;
    target.iv_bg = null;
    target.tv_product_name = null;
    target.tv_price = null;
    target.iv_collection = null;

    // Listeners are detached through the stored views because the activity fields were already set
    // to null above.
    rlProductView.setOnClickListener(null);
    rlProductView = null;
    ivGoodsView.setOnClickListener(null);
    ivGoodsView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    linearAllCommentView.setOnClickListener(null);
    linearAllCommentView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
  }
}
