/*
 * Binds FeedBackActivity's feedBackText field to the feed_back_text EditText under a root view and
 * forwards clicks on back_ll and submit to the activity's onClick. The two clickable views are
 * kept here so unbind can remove their listeners after nulling the activity's field; a second
 * unbind throws.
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

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View backLlView;

  private View submitView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches the ids across the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.feedBackText = Utils.findRequiredViewAsType(source, R.id.feed_back_text, "field 'feedBackText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onClick'");
    backLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    // Debouncing keeps a rapid double tap on submit from calling onClick twice and storing two
    // records.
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
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedBackText = null;

    backLlView.setOnClickListener(null);
    backLlView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
