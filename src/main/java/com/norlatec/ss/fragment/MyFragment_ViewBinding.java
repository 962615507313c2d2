/*
 * Attaches a MyFragment to its layout. The constructor stores the head photo, name and want-see
 * text views on the fragment and sends clicks on six rows to its single onClick, which switches on
 * view id. unbind releases those references and may be called once.
 */
package com.norlatec.ss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second call fails with IllegalStateException.
   */
  private MyFragment target;

  /**
   * The six row views are kept only so that unbind can remove their listeners.
   */
  private View headPhotoRlView;

  private View personLlView;

  private View wantSeeLlView;

  private View newHandLlView;

  private View feedBackLlView;

  private View settingLlView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // These lookups throw when an id is missing from the layout or the view class differs, so
    // construction either binds all three fields or fails.
    target.headPhoto = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'headPhoto'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.wantSeeText = Utils.findRequiredViewAsType(source, R.id.want_see_text, "field 'wantSeeText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.head_photo_rl, "method 'onClick'");
    headPhotoRlView = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap opens one screen or dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_ll, "method 'onClick'");
    personLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.want_see_ll, "method 'onClick'");
    wantSeeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row is bound like the others, even though onClick takes no action for it.
    view = Utils.findRequiredView(source, R.id.new_hand_ll, "method 'onClick'");
    newHandLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_back_ll, "method 'onClick'");
    feedBackLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll, "method 'onClick'");
    settingLlView = view;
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
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headPhoto = null;
    target.name = null;
    target.wantSeeText = null;

    // Removing each listener drops its reference to the fragment, and nulling the field drops the
    // view itself.
    headPhotoRlView.setOnClickListener(null);
    headPhotoRlView = null;
    personLlView.setOnClickListener(null);
    personLlView = null;
    wantSeeLlView.setOnClickListener(null);
    wantSeeLlView = null;
    newHandLlView.setOnClickListener(null);
    newHandLlView = null;
    feedBackLlView.setOnClickListener(null);
    feedBackLlView = null;
    settingLlView.setOnClickListener(null);
    settingLlView = null;
  }
}
