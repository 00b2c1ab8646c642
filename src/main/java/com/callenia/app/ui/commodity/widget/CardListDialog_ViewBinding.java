/*
 * Connects CardListDialog's views to its fields and click handler. Each required view is looked up
 * by id under a root view and cast into the matching field. The two buttons get debouncing
 * listeners that forward to the dialog's onClick. The one-argument constructor uses the window's
 * decor view as the root, so it only works after the dialog's content view is set. unbind() clears
 * the fields and listeners once; a second call throws because target is already null.
 */
package com.callenia.app.ui.commodity.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class CardListDialog_ViewBinding implements Unbinder {
  private CardListDialog target;

  private View view2131755501;

  private View view2131755281;

  @UiThread
  public CardListDialog_ViewBinding(CardListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardListDialog_ViewBinding(final CardListDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id, for the error raised
    // when the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    view2131755501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onClick'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    view2131755281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind fail at the check
    // above.
    this.target = null;

    target.btn_sure = null;
    target.btn_add = null;
    target.rv_list = null;

    view2131755501.setOnClickListener(null);
    view2131755501 = null;
    view2131755281.setOnClickListener(null);
    view2131755281 = null;
  }
}
