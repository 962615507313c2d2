/*
 * Binds WantSeeDialog's views and clicks, and releases them in unbind. The two-argument
 * constructor looks up each required view under source and assigns five display views straight to
 * the dialog's fields. For the three sex options it also assigns the view to a field, and for
 * these and the confirm button it installs a debouncing listener that forwards to target.onClick.
 * Each clickable view is held in its own field so unbind can detach its listener and drop every
 * reference.
 */
package com.norlatec.ss.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.norlatec.ss.R;

public class WantSeeDialog_ViewBinding implements Unbinder {
  private WantSeeDialog target;

  /**
   * One field per clickable view, kept only so unbind can clear its listener.
   */
  private View view2131231028;

  private View view2131231029;

  private View view2131231031;

  private View view2131230789;

  @UiThread
  public WantSeeDialog_ViewBinding(WantSeeDialog target) {
    // Without an explicit root, the dialog window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WantSeeDialog_ViewBinding(final WantSeeDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type; the quoted text names
    // the field in that error message.
    target.maxDistance = Utils.findRequiredViewAsType(source, R.id.max_distance, "field 'maxDistance'", TextView.class);
    target.maxDistanceBar = Utils.findRequiredViewAsType(source, R.id.max_distance_bar, "field 'maxDistanceBar'", RangeSeekBar.class);
    target.ageRange = Utils.findRequiredViewAsType(source, R.id.age_range, "field 'ageRange'", TextView.class);
    target.ageRangeBar = Utils.findRequiredViewAsType(source, R.id.age_range_bar, "field 'ageRangeBar'", RangeSeekBar.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", Switch.class);
    view = Utils.findRequiredView(source, R.id.sex_boy, "field 'sexBoy' and method 'onClick'");
    target.sexBoy = Utils.castView(view, R.id.sex_boy, "field 'sexBoy'", TextView.class);
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_girl, "field 'sexGirl' and method 'onClick'");
    target.sexGirl = Utils.castView(view, R.id.sex_girl, "field 'sexGirl'", TextView.class);
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_unlimited, "field 'sexUnlimited' and method 'onClick'");
    target.sexUnlimited = Utils.castView(view, R.id.sex_unlimited, "field 'sexUnlimited'", TextView.class);
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The confirm button has no dialog field, so it is kept only here, for unbind.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClick'");
    view2131230789 = view;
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
    // Reads target into a local before clearing the field, so the dialog's view fields can still
    // be nulled; a second unbind throws.
    WantSeeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maxDistance = null;
    target.maxDistanceBar = null;
    target.ageRange = null;
    target.ageRangeBar = null;
    target.switchBtn = null;
    target.sexBoy = null;
    target.sexGirl = null;
    target.sexUnlimited = null;

    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
  }
}
