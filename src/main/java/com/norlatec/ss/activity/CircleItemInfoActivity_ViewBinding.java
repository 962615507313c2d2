/*
 * Looks up each view CircleItemInfoActivity needs inside a root view, stores them in the
 * activity's fields, and routes clicks on like_img, more, back_ll and btn_send to the activity's
 * single onClick, which tells them apart by view id. The four clickable views are also kept in
 * this object's own fields, because unbind has to reach them to remove the listeners. The
 * constructor binds everything at once, and unbind may then run once, clearing the activity's
 * fields and the listeners so the activity no longer holds its views.
 */
package com.norlatec.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class CircleItemInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects a second
   * call.
   */
  private CircleItemInfoActivity target;

  /**
   * Keeps the like_img view so unbind can clear its click listener; the next three View fields do
   * the same for more, back_ll and btn_send.
   */
  private View view2131230905;

  private View view2131230946;

  private View view2131230775;

  private View view2131230791;

  @UiThread
  public CircleItemInfoActivity_ViewBinding(CircleItemInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleItemInfoActivity_ViewBinding(final CircleItemInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the string names the field in that error message.
    target.headPhoto = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'headPhoto'", ImageView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.like_img, "field 'likeImg' and method 'onClick'");
    target.likeImg = Utils.castView(view, R.id.like_img, "field 'likeImg'", ImageView.class);
    view2131230905 = view;
    // The debouncing listener guards against a quick double tap running onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.likeText = Utils.findRequiredViewAsType(source, R.id.like_text, "field 'likeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", LinearLayout.class);
    view2131230946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headPhotoComment = Utils.findRequiredViewAsType(source, R.id.head_photo_comment, "field 'headPhotoComment'", ImageView.class);
    target.nameComment = Utils.findRequiredViewAsType(source, R.id.name_comment, "field 'nameComment'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    // back_ll and btn_send only get listeners, because the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onClick'");
    view2131230775 = view;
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
    CircleItemInfoActivity target = this.target;
    // A second call throws here instead of dereferencing view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headPhoto = null;
    target.sex = null;
    target.name = null;
    target.time = null;
    target.photo = null;
    target.content = null;
    target.inputEdit = null;
    target.likeImg = null;
    target.likeText = null;
    target.more = null;
    target.headPhotoComment = null;
    target.nameComment = null;
    target.comment = null;

    // Removing the listener also drops the anonymous listener's reference to the activity.
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
  }
}
