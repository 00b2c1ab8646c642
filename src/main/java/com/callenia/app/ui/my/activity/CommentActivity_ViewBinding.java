/*
 * Binds CommentActivity's view fields to views found by id, and clears them on unbind. The
 * one-argument constructor searches the activity window's decor view; the two-argument one
 * searches any root it is given. Each lookup throws if the id is missing or the view has a
 * different type, and the message names the field. unbind works only once.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.callenia.app.widget.CenterTextView;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", CenterTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.rb_product = Utils.findRequiredViewAsType(source, R.id.rb_product, "field 'rb_product'", RatingBar.class);
    target.tv_comment_desc = Utils.findRequiredViewAsType(source, R.id.tv_comment_desc, "field 'tv_comment_desc'", TextView.class);
    target.rb_service = Utils.findRequiredViewAsType(source, R.id.rb_service, "field 'rb_service'", RatingBar.class);
    target.rb_logic = Utils.findRequiredViewAsType(source, R.id.rb_logic, "field 'rb_logic'", RatingBar.class);
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    // The checkbox field is bound to the rb_sure id, matching the @BindView on ck_sure.
    target.ck_sure = Utils.findRequiredViewAsType(source, R.id.rb_sure, "field 'ck_sure'", CheckBox.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_service_desc = Utils.findRequiredViewAsType(source, R.id.tv_service_desc, "field 'tv_service_desc'", TextView.class);
    target.tv_logic_desc = Utils.findRequiredViewAsType(source, R.id.tv_logic_desc, "field 'tv_logic_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so any later call fails the null check above.
    this.target = null;

    // Nulling each field drops the activity's references to the views after unbinding.
    target.tv_right = null;
    target.recyclerView = null;
    target.rb_product = null;
    target.tv_comment_desc = null;
    target.rb_service = null;
    target.rb_logic = null;
    target.iv_product = null;
    target.ck_sure = null;
    target.et_content = null;
    target.tv_service_desc = null;
    target.tv_logic_desc = null;
  }
}
