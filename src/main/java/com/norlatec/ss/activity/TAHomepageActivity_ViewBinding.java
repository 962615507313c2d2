/*
 * Binds TAHomepageActivity's view fields to views found by id under a root view, and sends clicks
 * on three other views to the activity's single onClick method. The constructor fills the fields,
 * installs the listeners and keeps the clicked views. unbind uses those kept views to detach the
 * listeners, nulls every field, and works only once per binding.
 */
package com.norlatec.ss.activity;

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

public class TAHomepageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees null and throws.
   */
  private TAHomepageActivity target;

  /**
   * Kept only so unbind can remove the listener it installed; the next two view fields serve the
   * same purpose.
   */
  private View view2131230775;

  private View view2131230946;

  private View view2131230798;

  @UiThread
  public TAHomepageActivity_ViewBinding(TAHomepageActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TAHomepageActivity_ViewBinding(final TAHomepageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type, so a layout
    // change shows up at bind time.
    target.headPhoto = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'headPhoto'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sexAge = Utils.findRequiredViewAsType(source, R.id.sex_age, "field 'sexAge'", TextView.class);
    target.labelOne = Utils.findRequiredViewAsType(source, R.id.label_one, "field 'labelOne'", TextView.class);
    target.labelTwo = Utils.findRequiredViewAsType(source, R.id.label_two, "field 'labelTwo'", TextView.class);
    target.labelThree = Utils.findRequiredViewAsType(source, R.id.label_three, "field 'labelThree'", TextView.class);
    target.labelFour = Utils.findRequiredViewAsType(source, R.id.label_four, "field 'labelFour'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onClick'");
    view2131230775 = view;
    // All three listeners call the same target.onClick, which must tell the views apart by id. The
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
    view2131230946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_btn, "method 'onClick'");
    view2131230798 = view;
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
    TAHomepageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first is what makes a repeated unbind fail at the check above instead of
    // touching views that are already nulled.
    this.target = null;

    target.headPhoto = null;
    target.name = null;
    target.sexAge = null;
    target.labelOne = null;
    target.labelTwo = null;
    target.labelThree = null;
    target.labelFour = null;
    target.recyclerView = null;

    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
  }
}
