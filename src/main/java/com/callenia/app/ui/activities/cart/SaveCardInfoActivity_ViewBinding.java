/*
 * Connects SaveCardInfoActivity's view fields and click handler to the views of its layout, and
 * undoes that connection. The two-argument constructor looks up et_name, et_card and btn_save in
 * the given source view. It also stores the button so the listener can be removed later, and
 * routes button clicks to the activity's OnClick through a debouncing listener. unbind nulls the
 * activity fields and the listener and can succeed only once.
 */
package com.callenia.app.ui.activities.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class SaveCardInfoActivity_ViewBinding implements Unbinder {
  private SaveCardInfoActivity target;

  private View view2131755206;

  @UiThread
  public SaveCardInfoActivity_ViewBinding(SaveCardInfoActivity target) {
    // The window's decor view serves as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveCardInfoActivity_ViewBinding(final SaveCardInfoActivity target, View source) {
    this.target = target;

    View view;
    // These are required lookups, so a layout missing one of these ids makes binding throw.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'OnClick'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    // Kept so unbind can detach the click listener after the activity fields are cleared.
    view2131755206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveCardInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_card = null;
    target.btn_save = null;

    view2131755206.setOnClickListener(null);
    view2131755206 = null;
  }
}
