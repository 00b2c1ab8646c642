/*
 * Connects CommodityFragment's view fields to the views in its layout, wires up click handlers,
 * and undoes both on unbind. The constructor looks up each id in source, casts the view to the
 * field's declared type and stores it on the fragment. For each clickable view it also keeps the
 * view in a private field and attaches a debounced listener that calls back into the fragment.
 * Clicks go to three methods: onCollectClicke for the collect text, onViewClicked for the buy
 * button, and onClick for every other clickable view.
 */
package com.callenia.app.ui.commodity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.callenia.app.ui.commodity.widget.BrokenView;

public class CommodityFragment_ViewBinding implements Unbinder {
  private CommodityFragment target;

  /**
   * Each clickable view is kept in its own field only so that unbind can remove its listener;
   * these fields are read nowhere else.
   */
  private View view2131755688;

  private View view2131755699;

  private View view2131755678;

  private View view2131755692;

  private View view2131755696;

  private View view2131755690;

  private View view2131755689;

  private View view2131755670;

  private View view2131755671;

  private View view2131755674;

  /**
   * Runs on the UI thread. Every lookup is a required one, so a missing id or a view of the wrong
   * type stops binding with an exception instead of leaving a null field.
   */
  @UiThread
  public CommodityFragment_ViewBinding(final CommodityFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every view that needs both a fragment field and a click
    // listener.
    View view;
    // The description string is what appears in the exception message if this view is missing,
    // naming both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_collect_goods, "field 'mTvCollectGoods' and method 'onCollectClicke'");
    target.mTvCollectGoods = Utils.castView(view, R.id.tv_collect_goods, "field 'mTvCollectGoods'", TextView.class);
    view2131755688 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // step, so a rapid double tap produces one call to onCollectClicke, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectClicke(p0);
      }
    });
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
    // The buy button is the only view routed to onViewClicked; renaming or removing that method in
    // the fragment breaks this line.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onViewClicked'");
    target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", Button.class);
    view2131755699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsParam = Utils.findRequiredViewAsType(source, R.id.tv_goods_param, "field 'tvGoodsParam'", TextView.class);
    target.tvGoodsModel = Utils.findRequiredViewAsType(source, R.id.tv_goods_model, "field 'tvGoodsModel'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSurplusCount = Utils.findRequiredViewAsType(source, R.id.tv_surplus_count, "field 'tvSurplusCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.textFire = Utils.findRequiredViewAsType(source, R.id.text_fire, "field 'textFire'", TextView.class);
    target.textTire = Utils.findRequiredViewAsType(source, R.id.text_tire, "field 'textTire'", TextView.class);
    target.textFor = Utils.findRequiredViewAsType(source, R.id.text_for, "field 'textFor'", TextView.class);
    target.mIvGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'mIvGoods'", ImageView.class);
    // BrokenView is the app's own widget, so the layout must declare this id as that class or a
    // subclass of it, or the cast fails.
    target.brokenLineView = Utils.findRequiredViewAsType(source, R.id.brokenView, "field 'brokenLineView'", BrokenView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_profits = Utils.findRequiredViewAsType(source, R.id.tv_profits, "field 'tv_profits'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.rl_web = Utils.findRequiredViewAsType(source, R.id.rl_web, "field 'rl_web'", RelativeLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // From here on, every clickable view calls the same onClick, so the fragment must tell them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btn_all' and method 'onClick'");
    target.btn_all = Utils.castView(view, R.id.btn_all, "field 'btn_all'", Button.class);
    view2131755678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linear_comment_box = Utils.findRequiredViewAsType(source, R.id.linear_comment_box, "field 'linear_comment_box'", LinearLayout.class);
    target.tv_comment_number = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tv_comment_number'", TextView.class);
    target.rgBox = Utils.findRequiredViewAsType(source, R.id.rg_box, "field 'rgBox'", RadioGroup.class);
    // The field name and the layout id differ here (iv_ggctv against iv_ggct); renaming one of
    // them needs the other side of this line updated to match.
    target.iv_ggctv = Utils.findRequiredViewAsType(source, R.id.iv_ggct, "field 'iv_ggctv'", ImageView.class);
    target.tv_jisu = Utils.findRequiredViewAsType(source, R.id.tv_jisu, "field 'tv_jisu'", TextView.class);
    target.tv_jisu_price = Utils.findRequiredViewAsType(source, R.id.tv_jisu_price, "field 'tv_jisu_price'", TextView.class);
    target.tv_sell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tv_sell'", TextView.class);
    target.tv_sell_price = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'tv_sell_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_buy, "field 'rl_buy' and method 'onClick'");
    target.rl_buy = Utils.castView(view, R.id.rl_buy, "field 'rl_buy'", RelativeLayout.class);
    view2131755692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sell_buy, "field 'rl_sell_buy' and method 'onClick'");
    target.rl_sell_buy = Utils.castView(view, R.id.rl_sell_buy, "field 'rl_sell_buy'", RelativeLayout.class);
    view2131755696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linear_warn = Utils.findRequiredViewAsType(source, R.id.linear_warn, "field 'linear_warn'", LinearLayout.class);
    target.tv_warn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tv_warn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_buys, "field 'rl_buys' and method 'onClick'");
    // This view is cast to Button, so the layout must declare rl_buys as a Button or a subclass of
    // it; any other type makes castView throw.
    target.rl_buys = Utils.castView(view, R.id.rl_buys, "field 'rl_buys'", Button.class);
    view2131755690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linear_two = Utils.findRequiredViewAsType(source, R.id.linear_two, "field 'linear_two'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    view2131755689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last three views have no field in the fragment. They are bound only for their clicks,
    // and the stored reference exists so that unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.linear_service, "method 'onClick'");
    view2131755670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_guige, "method 'onClick'");
    view2131755671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_price, "method 'onClick'");
    view2131755674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The null check makes a second call throw IllegalStateException. Clearing this.target first
   * means that even a call that later fails cannot run twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommodityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding on to the destroyed view tree once its
    // view is gone.
    target.mTvCollectGoods = null;
    target.rvProperty = null;
    target.mBtnBuy = null;
    target.tvGoodsParam = null;
    target.tvGoodsModel = null;
    target.textPrice = null;
    target.tvOriginalPrice = null;
    target.tvTitle = null;
    target.tvSurplusCount = null;
    target.tvTime = null;
    target.textFire = null;
    target.textTire = null;
    target.textFor = null;
    target.mIvGoods = null;
    target.brokenLineView = null;
    target.viewPager = null;
    target.tv_count = null;
    target.tv_type = null;
    target.tv_profits = null;
    target.scrollView = null;
    target.rl_parent = null;
    target.rl_web = null;
    target.lv = null;
    target.btn_all = null;
    target.linear_comment_box = null;
    target.tv_comment_number = null;
    target.rgBox = null;
    target.iv_ggctv = null;
    target.tv_jisu = null;
    target.tv_jisu_price = null;
    target.tv_sell = null;
    target.tv_sell_price = null;
    target.rl_buy = null;
    target.rl_sell_buy = null;
    target.linear_warn = null;
    target.tv_warn = null;
    target.rl_buys = null;
    target.linear_two = null;
    target.tv_share = null;

    // Removing each listener releases the anonymous listener objects that capture target, so the
    // views no longer keep the fragment reachable.
    view2131755688.setOnClickListener(null);
    view2131755688 = null;
    view2131755699.setOnClickListener(null);
    view2131755699 = null;
    view2131755678.setOnClickListener(null);
    view2131755678 = null;
    view2131755692.setOnClickListener(null);
    view2131755692 = null;
    view2131755696.setOnClickListener(null);
    view2131755696 = null;
    view2131755690.setOnClickListener(null);
    view2131755690 = null;
    view2131755689.setOnClickListener(null);
    view2131755689 = null;
    view2131755670.setOnClickListener(null);
    view2131755670 = null;
    view2131755671.setOnClickListener(null);
    view2131755671 = null;
    view2131755674.setOnClickListener(null);
    view2131755674 = null;
  }
}
