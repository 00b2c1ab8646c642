/*
 * Connects PersonalInformationActivity's fields and click handling to views found under a root
 * view, and detaches them again. The constructor looks up each view by id, assigns typed
 * references into the activity, and routes clicks from six views to the activity's single
 * onViewClicked method. The click sources are also kept here so unbind can remove their listeners.
 * unbind may be called only once.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  /**
   * Click sources are held separately from the activity's fields, so unbind can clear listeners
   * even on the four layout rows that have no field in the activity.
   */
  private View tvNickNameView;

  private View tvSexView;

  private View layoutNicknameView;

  private View layoutGenderView;

  private View layoutBirthDayView;

  private View layoutHeaderView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // The window's decor view is the search root, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target, View source) {
    this.target = target;

    View view;
    // The Required lookups fail at bind time when an id is missing, or when the typed variants
    // find a view of another class, instead of leaving a null field.
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    // The nickname text is both a field and a click source, so lookup and cast are split and the
    // same view is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName' and method 'onViewClicked'");
    target.mTvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    tvNickNameView = view;
    // Every listener forwards the clicked view itself, so onViewClicked has to tell the six
    // sources apart by view id; the debouncing base class filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTvGender' and method 'onViewClicked'");
    target.mTvGender = Utils.castView(view, R.id.tv_sex, "field 'mTvGender'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvRegisterDay = Utils.findRequiredViewAsType(source, R.id.tv_register_day, "field 'mTvRegisterDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_nickname, "method 'onViewClicked'");
    layoutNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gender, "method 'onViewClicked'");
    layoutGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_birth_day, "method 'onViewClicked'");
    layoutBirthDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_header, "method 'onViewClicked'");
    layoutHeaderView = view;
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
    PersonalInformationActivity target = this.target;
    // The target is cleared first, so a second unbind throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_save = null;
    target.mIvHeader = null;
    target.mTvNickName = null;
    target.mTvGender = null;
    target.mTvBirthday = null;
    target.mTvRegisterDay = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // anonymous listeners that capture the activity.
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    layoutNicknameView.setOnClickListener(null);
    layoutNicknameView = null;
    layoutGenderView.setOnClickListener(null);
    layoutGenderView = null;
    layoutBirthDayView.setOnClickListener(null);
    layoutBirthDayView = null;
    layoutHeaderView.setOnClickListener(null);
    layoutHeaderView = null;
  }
}
