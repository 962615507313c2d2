/*
 * Wires MyHomePageActivity to its layout. The player and the name text view are assigned to
 * activity fields, while back_ll and edit each get a debouncing listener that forwards to the same
 * onClick, which tells them apart by id. Both clickable views are kept in fields so unbind can
 * remove their listeners and drop the references.
 */
package com.norlatec.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.norlatec.ss.R;

public class MyHomePageActivity_ViewBinding implements Unbinder {
  private MyHomePageActivity target;

  private View view2131230775;

  private View view2131230842;

  @UiThread
  public MyHomePageActivity_ViewBinding(MyHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHomePageActivity_ViewBinding(final MyHomePageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view has another type, so a layout missing any
    // of these four ids fails here in the constructor.
    target.jzVideoPlay = Utils.findRequiredViewAsType(source, R.id.jz_video_play, "field 'jzVideoPlay'", JZVideoPlayerStandard.class);
    target.nameAge = Utils.findRequiredViewAsType(source, R.id.name_age, "field 'nameAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onClick'");
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "method 'onClick'");
    view2131230842 = view;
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
    MyHomePageActivity target = this.target;
    // A second call throws here, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideoPlay = null;
    target.nameAge = null;

    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
  }
}
