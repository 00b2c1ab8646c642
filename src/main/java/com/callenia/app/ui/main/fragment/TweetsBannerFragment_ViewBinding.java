/*
 * Fills TweetsBannerFragment's seven view fields from its layout when constructed and nulls them
 * again on unbind; no click listeners are set here, so unlike the other bindings it keeps no view
 * references of its own, only the target.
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
import butterknife.internal.Utils;

import com.callenia.app.R;

public class TweetsBannerFragment_ViewBinding implements Unbinder {
  private TweetsBannerFragment target;

  @UiThread
  public TweetsBannerFragment_ViewBinding(TweetsBannerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, naming
    // the field in the message, so a layout mismatch fails here.
    target.coverImageView = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'coverImageView'", ImageView.class);
    target.tv_chinese = Utils.findRequiredViewAsType(source, R.id.tv_chinese, "field 'tv_chinese'", TextView.class);
    target.tv_english = Utils.findRequiredViewAsType(source, R.id.tv_english, "field 'tv_english'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.linear_content = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linear_content'", LinearLayout.class);
    target.relative_content = Utils.findRequiredViewAsType(source, R.id.relative_content, "field 'relative_content'", RelativeLayout.class);
    target.iv_red_bg = Utils.findRequiredViewAsType(source, R.id.iv_red_bg, "field 'iv_red_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TweetsBannerFragment target = this.target;
    // A null target means unbind already ran; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImageView = null;
    target.tv_chinese = null;
    target.tv_english = null;
    target.tv_content = null;
    target.linear_content = null;
    target.relative_content = null;
    target.iv_red_bg = null;
  }
}
