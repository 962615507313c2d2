/*
 * Connects the dialog's single view with id know to ILikeTipDialog.onClick, and later detaches it.
 * The one-argument constructor searches the window's decor view. The two-argument constructor
 * finds the required view, installs a debouncing click listener and keeps the view in a field so
 * unbind can remove that listener.
 */
package com.norlatec.ss.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class ILikeTipDialog_ViewBinding implements Unbinder {
  private ILikeTipDialog target;

  private View view2131230902;

  @UiThread
  public ILikeTipDialog_ViewBinding(ILikeTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ILikeTipDialog_ViewBinding(final ILikeTipDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.know, "method 'onClick'");
    view2131230902 = view;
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
    // Unbind may run only once: after it clears target, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230902.setOnClickListener(null);
    view2131230902 = null;
  }
}
