/*
 * Binds the five detail views of FishLettersDetailActivity by id from a root view and releases
 * them again. The one-argument constructor uses the window's decor view as that root. unbind may
 * succeed only once per binding.
 */
package com.callenia.app.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class FishLettersDetailActivity_ViewBinding implements Unbinder {
  private FishLettersDetailActivity target;

  @UiThread
  public FishLettersDetailActivity_ViewBinding(FishLettersDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FishLettersDetailActivity_ViewBinding(FishLettersDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type, so the layout must contain all five ids.
    target.mTvLettersTitle = Utils.findRequiredViewAsType(source, R.id.tv_letters_title, "field 'mTvLettersTitle'", TextView.class);
    target.mTvLettersDate = Utils.findRequiredViewAsType(source, R.id.tv_letters_date, "field 'mTvLettersDate'", TextView.class);
    target.mIvLettersIcon = Utils.findRequiredViewAsType(source, R.id.iv_letters_icon, "field 'mIvLettersIcon'", ImageView.class);
    target.mTvLettersCount = Utils.findRequiredViewAsType(source, R.id.tv_letters_count, "field 'mTvLettersCount'", TextView.class);
    target.mTvLettersContent = Utils.findRequiredViewAsType(source, R.id.tv_letters_content, "field 'mTvLettersContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishLettersDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbinding is done.
    target.mTvLettersTitle = null;
    target.mTvLettersDate = null;
    target.mIvLettersIcon = null;
    target.mTvLettersCount = null;
    target.mTvLettersContent = null;
  }
}
