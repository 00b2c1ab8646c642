/*
 * Finds the refresh layout and recycler view under a root view and assigns them to
 * InvitingFriendsActivity's fields, and sends clicks on the invite button to the activity's
 * onClick. With one argument, the root is the window's decor view. unbind clears the fields,
 * detaches the button listener and nulls target, so a second call throws IllegalStateException.
 */
package com.callenia.app.ui.friend.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvitingFriendsActivity_ViewBinding implements Unbinder {
  private InvitingFriendsActivity target;

  private View btnInviteView;

  @UiThread
  public InvitingFriendsActivity_ViewBinding(InvitingFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitingFriendsActivity_ViewBinding(final InvitingFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_carts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
    // The invite button is bound only for its click handler; btnInviteView keeps it so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onClick'");
    btnInviteView = view;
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
    InvitingFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvProperty = null;

    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
  }
}
