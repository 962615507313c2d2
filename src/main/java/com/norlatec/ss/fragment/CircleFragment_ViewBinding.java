/*
 * Connects CircleFragment's annotated field and click handler to its inflated layout: the
 * constructor looks up the recycler view and the release button in the source view and forwards
 * debounced clicks to onClick, and unbind undoes both.
 */
package com.norlatec.ss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  private View releaseView;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    releaseView = Utils.findRequiredView(source, R.id.release, "method 'onClick'");
    releaseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Clearing the listener drops the anonymous class that holds the fragment.
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
