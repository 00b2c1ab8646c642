package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class ReturnGoodsActivity_ViewBinding implements Unbinder {
  private ReturnGoodsActivity target;

  private View imageViewAddView;

  private View layoutReasonView;

  private View btnSubmissionView;

  @UiThread
  public ReturnGoodsActivity_ViewBinding(ReturnGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnGoodsActivity_ViewBinding(final ReturnGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_pre_amount = Utils.findRequiredViewAsType(source, R.id.tv_pre_amount, "field 'tv_pre_amount'", TextView.class);
    target.tv_old_amount = Utils.findRequiredViewAsType(source, R.id.tv_old_amount, "field 'tv_old_amount'", TextView.class);
    target.tv_goods_param = Utils.findRequiredViewAsType(source, R.id.tv_goods_param, "field 'tv_goods_param'", TextView.class);
    target.tv_goods_model = Utils.findRequiredViewAsType(source, R.id.tv_goods_model, "field 'tv_goods_model'", TextView.class);
    target.tv_prices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'tv_prices'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.layoutPhoto = Utils.findRequiredViewAsType(source, R.id.layout_photo, "field 'layoutPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageView_add, "field 'imageAdd' and method 'onViewClicked'");
    target.imageAdd = Utils.castView(view, R.id.imageView_add, "field 'imageAdd'", ImageView.class);
    imageViewAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_reason, "method 'onViewClicked'");
    layoutReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submission, "method 'onViewClicked'");
    btnSubmissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_goods_name = null;
    target.tv_pre_amount = null;
    target.tv_old_amount = null;
    target.tv_goods_param = null;
    target.tv_goods_model = null;
    target.tv_prices = null;
    target.tvReason = null;
    target.editText = null;
    target.layoutPhoto = null;
    target.imageAdd = null;

    imageViewAddView.setOnClickListener(null);
    imageViewAddView = null;
    layoutReasonView.setOnClickListener(null);
    layoutReasonView = null;
    btnSubmissionView.setOnClickListener(null);
    btnSubmissionView = null;
  }
}
