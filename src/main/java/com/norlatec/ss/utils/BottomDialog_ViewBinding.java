/*
 * Connects BottomDialog's three clickable views to its onClick method. The constructor finds each
 * id under the source view, keeps a reference to it, and attaches a debouncing listener that
 * forwards the view; unbind removes those listeners. With the one-argument constructor the source
 * is the dialog window's decor view, so the content view must already be set when binding happens.
 */
package com.norlatec.ss.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class BottomDialog_ViewBinding implements Unbinder {
  private BottomDialog target;

  private View agreementView;

  private View logOutView;

  private View cancelView;

  @UiThread
  public BottomDialog_ViewBinding(BottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomDialog_ViewBinding(final BottomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the bound
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onClick'");
    agreementView = view;
    // DebouncingOnClickListener drops extra clicks that arrive while one is being handled, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out, "method 'onClick'");
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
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
    // A second unbind throws instead of passing silently, because the first one already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    agreementView.setOnClickListener(null);
    agreementView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
