/*
 * Wires a ReleaseCircleActivity to its layout. The constructor puts the content edit box and photo
 * image into the activity's fields. It also routes clicks on the photo, back_ll and release views
 * to the activity's onClick through debouncing listeners. It keeps those three clicked views so
 * unbind() can detach their listeners. unbind() clears the activity's fields and target and can
 * run only once.
 */
package com.norlatec.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class ReleaseCircleActivity_ViewBinding implements Unbinder {
  private ReleaseCircleActivity target;

  private View view2131230977;

  private View view2131230775;

  private View view2131231003;

  @UiThread
  public ReleaseCircleActivity_ViewBinding(ReleaseCircleActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseCircleActivity_ViewBinding(final ReleaseCircleActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from source; the quoted text names the field or
    // method in that error.
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onClick'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", ImageView.class);
    view2131230977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onClick'");
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release, "method 'onClick'");
    view2131231003 = view;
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
    ReleaseCircleActivity target = this.target;
    // A second unbind() call finds target already null and fails here instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEdit = null;
    target.photo = null;

    // Removing each listener drops the anonymous listener that holds a reference to the activity.
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
  }
}
