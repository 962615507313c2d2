/*
 * Connects OneRecordVideoActivity to its layout. Six views are assigned to activity fields, and
 * two clickable views, record and btn_up_data, get debouncing listeners that call the activity's
 * onClick. The record view is both a field and a click source, so it is looked up once and then
 * cast. unbind clears all six fields and detaches both listeners, and it can run only once.
 */
package com.norlatec.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class OneRecordVideoActivity_ViewBinding implements Unbinder {
  private OneRecordVideoActivity target;

  private View view2131230990;

  private View view2131230792;

  @UiThread
  public OneRecordVideoActivity_ViewBinding(OneRecordVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneRecordVideoActivity_ViewBinding(final OneRecordVideoActivity target, View source) {
    this.target = target;

    View view;
    target.tipOne = Utils.findRequiredViewAsType(source, R.id.tip_one, "field 'tipOne'", TextView.class);
    target.tipTwo = Utils.findRequiredViewAsType(source, R.id.tip_two, "field 'tipTwo'", TextView.class);
    // An untyped lookup is used because this same view also needs a listener; castView then checks
    // that it is an ImageView and throws if not.
    view = Utils.findRequiredView(source, R.id.record, "field 'record' and method 'onClick'");
    target.record = Utils.castView(view, R.id.record, "field 'record'", ImageView.class);
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recordTip = Utils.findRequiredViewAsType(source, R.id.record_tip, "field 'recordTip'", TextView.class);
    target.recordImg = Utils.findRequiredViewAsType(source, R.id.record_img, "field 'recordImg'", ImageView.class);
    target.reRecordVideoLl = Utils.findRequiredViewAsType(source, R.id.re_record_video_ll, "field 'reRecordVideoLl'", LinearLayout.class);
    // btn_up_data has no field on the activity, so only its listener and this binding's reference
    // point to it.
    view = Utils.findRequiredView(source, R.id.btn_up_data, "method 'onClick'");
    view2131230792 = view;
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
    OneRecordVideoActivity target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipOne = null;
    target.tipTwo = null;
    target.record = null;
    target.recordTip = null;
    target.recordImg = null;
    target.reRecordVideoLl = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
  }
}
