/*
 * Binds ChatActivity's views and listeners. The constructor looks up each required view in the
 * source view, casts it and assigns it to the activity's field, installs a
 * DebouncingOnClickListener forwarding to onClick on the five clickable views, and installs a
 * touch listener forwarding to onTouch on voice_text. Each view that gets a listener is also kept
 * in a field so that unbind can remove the listener later. unbind clears everything and works
 * once; a second call throws.
 */
package com.norlatec.ss.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View view2131231118;

  private View view2131231119;

  private View view2131230980;

  private View view2131230775;

  private View view2131230946;

  private View view2131230791;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with an exception naming the field or method in the
    // description when the id is not found.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.voice_or_text, "field 'voice' and method 'onClick'");
    target.voice = Utils.castView(view, R.id.voice_or_text, "field 'voice'", ImageView.class);
    view2131231118 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to ChatActivity.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.voice_text, "field 'voice_text' and method 'onTouch'");
    target.voice_text = Utils.castView(view, R.id.voice_text, "field 'voice_text'", TextView.class);
    view2131231119 = view;
    // Not debounced; onTouch's return value passes straight through, so ChatActivity decides
    // whether the event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'onClick'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", ImageView.class);
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toName = Utils.findRequiredViewAsType(source, R.id.to_name, "field 'toName'", TextView.class);
    target.textLl = Utils.findRequiredViewAsType(source, R.id.text_ll, "field 'textLl'", LinearLayout.class);
    // back_ll, more and btn_send have no field in the activity; they are looked up only to attach
    // the click handler.
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onClick'");
    view2131230775 = view;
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
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    view2131230791 = view;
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
    ChatActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.voice = null;
    target.editText = null;
    target.voice_text = null;
    target.pic = null;
    target.toName = null;
    target.textLl = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // listeners that refer to the activity.
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231119.setOnTouchListener(null);
    view2131231119 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
  }
}
