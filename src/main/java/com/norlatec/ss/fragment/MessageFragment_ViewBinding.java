/*
 * Attaches a MessageFragment to its layout. The constructor stores the list, the count text and
 * the cover image on the fragment and sends clicks on the two summary rows to its onClick; unbind
 * reverses this once.
 */
package com.norlatec.ss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, so a repeated call throws instead of clearing twice.
   */
  private MessageFragment target;

  private View iLikeRlView;

  private View likeMeRlView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, so once
    // construction finishes none of these fragment fields is null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.i_like_num = Utils.findRequiredViewAsType(source, R.id.i_like_num, "field 'i_like_num'", TextView.class);
    target.i_like = Utils.findRequiredViewAsType(source, R.id.i_like, "field 'i_like'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.i_like_rl, "method 'onClick'");
    iLikeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_me_rl, "method 'onClick'");
    likeMeRlView = view;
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
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.i_like_num = null;
    target.i_like = null;

    // The two row views are kept only for this step, which removes the listeners that reference
    // the fragment.
    iLikeRlView.setOnClickListener(null);
    iLikeRlView = null;
    likeMeRlView.setOnClickListener(null);
    likeMeRlView = null;
  }
}
