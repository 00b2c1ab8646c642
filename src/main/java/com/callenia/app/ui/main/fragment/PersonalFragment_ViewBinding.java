/*
 * Connects PersonalFragment's fields and click handler to views inside a given source view, using
 * ButterKnife's Utils. The constructor looks up each required view by id and casts it where the
 * fragment keeps a field. Taps on twenty-four views are routed to target.onViewClicked through
 * debounced listeners, and each clicked view is kept in a field of this class. unbind is meant to
 * run once, after the fragment's view is done with. It nulls the sixteen fragment fields, then
 * detaches and drops every listener. A second call throws.
 */
package com.callenia.app.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as the marker that bindings are still live: a null here means
   * unbind already ran.
   */
  private PersonalFragment target;

  /**
   * Each ...View field keeps a view that carries a click listener, so unbind can remove the
   * listener without another lookup. The fragment itself holds no field for most of them.
   */
  private View imageHeadView;

  private View tvLoginView;

  /**
   * textWaitingOrderView through rlShouhuoView hold the same objects as the matching fragment
   * fields. They are kept separately so unbind can still reach them after the fragment's copies
   * are nulled.
   */
  private View textWaitingOrderView;

  private View textPendingPaymentView;

  private View textBeReceivedView;

  private View textRefundAfterSaleView;

  private View rlShopInitView;

  private View rlShouhuoView;

  private View layoutAddressView;

  private View imageSettingView;

  private View imageMessageView;

  private View textCollectionView;

  private View layoutCouView;

  private View textInvitingFriendsView;

  private View textCommonProblemView;

  private View textAboutUsView;

  private View textWaitingDeliverGoodsView;

  private View layoutCouponView;

  private View layoutPriceView;

  private View layoutIntegralView;

  private View textFootprintView;

  private View textFollowView;

  private View layoutMyHangUpView;

  private View layoutBoundAlipayView;

  /**
   * Runs on the main thread after source is inflated. Every lookup is required, so a missing id,
   * or a view of the wrong class, throws IllegalStateException with the quoted field or method
   * text in its message.
   */
  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // view is a scratch reference, reused for each clickable view until its listener is set.
    View view;
    // ll_personal is bound only as a field and gets no listener.
    target.ll_personal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'll_personal'", LinearLayout.class);
    // image_head is both a field and a click source. It is found untyped first, then cast, and the
    // same view object receives the listener.
    view = Utils.findRequiredView(source, R.id.image_head, "field 'mImageHead' and method 'onViewClicked'");
    target.mImageHead = Utils.castView(view, R.id.image_head, "field 'mImageHead'", ImageView.class);
    imageHeadView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // from a posted runnable. A second tap on any bound view before that reset is dropped. Every
    // handler forwards to the single onViewClicked, passing the tapped view so it can branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_login goes through the same find, cast and listen steps as image_head.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The balance, integral and coupon-count TextViews are display-only fields with no listener.
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mTvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'mTvCouponCount'", TextView.class);
    // The four order-status texts, from text_waiting_order to text_refund_after_sale, are each
    // bound both as a fragment field and as a click source.
    view = Utils.findRequiredView(source, R.id.text_waiting_order, "field 'textWaitingOrder' and method 'onViewClicked'");
    target.textWaitingOrder = Utils.castView(view, R.id.text_waiting_order, "field 'textWaitingOrder'", TextView.class);
    textWaitingOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pending_payment, "field 'textPendingPayment' and method 'onViewClicked'");
    target.textPendingPayment = Utils.castView(view, R.id.text_pending_payment, "field 'textPendingPayment'", TextView.class);
    textPendingPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_be_received, "field 'textBeReceived' and method 'onViewClicked'");
    target.textBeReceived = Utils.castView(view, R.id.text_be_received, "field 'textBeReceived'", TextView.class);
    textBeReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_refund_after_sale, "field 'textRefundAfterSale' and method 'onViewClicked'");
    target.textRefundAfterSale = Utils.castView(view, R.id.text_refund_after_sale, "field 'textRefundAfterSale'", TextView.class);
    textRefundAfterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvOneNumber to tvFourNumber are display-only TextViews with no click handling.
    target.tvOneNumber = Utils.findRequiredViewAsType(source, R.id.tv_one_number, "field 'tvOneNumber'", TextView.class);
    target.tvTwoNumber = Utils.findRequiredViewAsType(source, R.id.tv_two_number, "field 'tvTwoNumber'", TextView.class);
    target.tvThreeNumber = Utils.findRequiredViewAsType(source, R.id.tv_three_number, "field 'tvThreeNumber'", TextView.class);
    target.tvFourNumber = Utils.findRequiredViewAsType(source, R.id.tv_four_number, "field 'tvFourNumber'", TextView.class);
    // rl_shop_init and rl_shouhuo are cast to RelativeLayout, so a view of another class under
    // these ids fails the cast at bind time.
    view = Utils.findRequiredView(source, R.id.rl_shop_init, "field 'rl_shop_init' and method 'onViewClicked'");
    target.rl_shop_init = Utils.castView(view, R.id.rl_shop_init, "field 'rl_shop_init'", RelativeLayout.class);
    rlShopInitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shouhuo, "field 'rl_shouhuo' and method 'onViewClicked'");
    target.rl_shouhuo = Utils.castView(view, R.id.rl_shouhuo, "field 'rl_shouhuo'", RelativeLayout.class);
    rlShouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, each view is found only for its click. The fragment keeps no field for it, so
    // the lookup text names just the method, and unbind touches only this class's reference.
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_setting, "method 'onViewClicked'");
    imageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_message, "method 'onViewClicked'");
    imageMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_collection, "method 'onViewClicked'");
    textCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cou, "method 'onViewClicked'");
    layoutCouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_inviting_friends, "method 'onViewClicked'");
    textInvitingFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_common_problem, "method 'onViewClicked'");
    textCommonProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_about_us, "method 'onViewClicked'");
    textAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // text_waiting_deliver_goods is click-only, unlike the four order-status texts bound above as
    // fields.
    view = Utils.findRequiredView(source, R.id.text_waiting_deliver_goods, "method 'onViewClicked'");
    textWaitingDeliverGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_coupon, "method 'onViewClicked'");
    layoutCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_price, "method 'onViewClicked'");
    layoutPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_integral, "method 'onViewClicked'");
    layoutIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_footprint, "method 'onViewClicked'");
    textFootprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_follow, "method 'onViewClicked'");
    textFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_hang_up, "method 'onViewClicked'");
    layoutMyHangUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_bound_alipay is the last of the twenty-four click sources. Each one has a matching
    // ...View field here and a pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.layout_bound_alipay, "method 'onViewClicked'");
    layoutBoundAlipayView = view;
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
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first drops this binding's reference to the fragment, and the local copy
    // serves the rest of the method.
    this.target = null;

    // Nulls the sixteen fragment fields set in the constructor, in bind order, so the fragment
    // stops holding views once its view is gone.
    target.ll_personal = null;
    target.mImageHead = null;
    target.mTvLogin = null;
    target.mTvBalance = null;
    target.mTvIntegral = null;
    target.mTvCouponCount = null;
    target.textWaitingOrder = null;
    target.textPendingPayment = null;
    target.textBeReceived = null;
    target.textRefundAfterSale = null;
    target.tvOneNumber = null;
    target.tvTwoNumber = null;
    target.tvThreeNumber = null;
    target.tvFourNumber = null;
    target.rl_shop_init = null;
    target.rl_shouhuo = null;

    // Each clickable view has its listener set to null before its reference is dropped, since the
    // anonymous listener captured the fragment. All twenty-four were set in the constructor, so
    // none of these references is null here.
    imageHeadView.setOnClickListener(null);
    imageHeadView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    textWaitingOrderView.setOnClickListener(null);
    textWaitingOrderView = null;
    textPendingPaymentView.setOnClickListener(null);
    textPendingPaymentView = null;
    textBeReceivedView.setOnClickListener(null);
    textBeReceivedView = null;
    textRefundAfterSaleView.setOnClickListener(null);
    textRefundAfterSaleView = null;
    rlShopInitView.setOnClickListener(null);
    rlShopInitView = null;
    rlShouhuoView.setOnClickListener(null);
    rlShouhuoView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    imageSettingView.setOnClickListener(null);
    imageSettingView = null;
    imageMessageView.setOnClickListener(null);
    imageMessageView = null;
    textCollectionView.setOnClickListener(null);
    textCollectionView = null;
    layoutCouView.setOnClickListener(null);
    layoutCouView = null;
    textInvitingFriendsView.setOnClickListener(null);
    textInvitingFriendsView = null;
    textCommonProblemView.setOnClickListener(null);
    textCommonProblemView = null;
    textAboutUsView.setOnClickListener(null);
    textAboutUsView = null;
    textWaitingDeliverGoodsView.setOnClickListener(null);
    textWaitingDeliverGoodsView = null;
    layoutCouponView.setOnClickListener(null);
    layoutCouponView = null;
    layoutPriceView.setOnClickListener(null);
    layoutPriceView = null;
    layoutIntegralView.setOnClickListener(null);
    layoutIntegralView = null;
    textFootprintView.setOnClickListener(null);
    textFootprintView = null;
    textFollowView.setOnClickListener(null);
    textFollowView = null;
    layoutMyHangUpView.setOnClickListener(null);
    layoutMyHangUpView = null;
    // Adding a clickable view means adding a field, a binding block in the constructor and a pair
    // of lines here. A missed pair leaves that listener attached after unbind.
    layoutBoundAlipayView.setOnClickListener(null);
    layoutBoundAlipayView = null;
  }
}
