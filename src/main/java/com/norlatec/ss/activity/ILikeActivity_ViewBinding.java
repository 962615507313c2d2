/*
 * Connects an ILikeActivity to its inflated layout. The constructor assigns two view fields and
 * attaches a listener to back_ll, and keeps back_ll in a field so unbind can later detach that
 * listener and drop the reference.
 */
package com.norlatec.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

/**
 * Binds ILikeActivity's views and routes back_ll clicks to onClick. unbind clears them and may run
 * only once.
 */
public class ILikeActivity_ViewBinding implements Unbinder {
  private ILikeActivity target;

  private View view2131230775;

  @UiThread
  public ILikeActivity_ViewBinding(ILikeActivity target) {
    // The one-argument form searches the window's decor view, so it works only after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ILikeActivity_ViewBinding(final ILikeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.noLikeLl = Utils.findRequiredViewAsType(source, R.id.no_like_ll, "field 'noLikeLl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onClick'");
    view2131230775 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable step posted to the main
    // thread runs, so a fast double tap reaches onClick once.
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
    ILikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail at the check above instead of
    // touching the views again.
    this.target = null;

    target.noLikeLl = null;
    target.recyclerView = null;

    view2131230775.setOnClickListener(null);
    view2131230775 = null;
  }
}
