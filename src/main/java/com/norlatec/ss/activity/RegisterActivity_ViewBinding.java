/*
 * Connects RegisterActivity's fields and click handler to its views. The constructor fills
 * target.phoneEt from phone_et and sends debounced clicks on next_btn to target.onClick. It keeps
 * that button in view2131230950 so unbind can detach its listener later. unbind can run only once.
 */
package com.norlatec.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131230950;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The search root is the window's decor view, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onClick'");
    view2131230950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of repeating the cleanup.
    this.target = null;

    target.phoneEt = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
  }
}
