/*
 * Binds the views of a RecordVideoActivity layout to the activity's fields and routes clicks on
 * three buttons to its onClick, using Butter Knife's Utils lookups. The constructor resolves every
 * view from a source view, failing if one is absent or of the wrong type, and keeps the clickable
 * views in its own fields. unbind must then be called once, while still bound, to null the
 * activity's view fields and detach those listeners.
 */
package com.norlatec.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class RecordVideoActivity_ViewBinding implements Unbinder {
  private RecordVideoActivity target;

  private View view2131230930;

  private View view2131230929;

  private View view2131230932;

  @UiThread
  public RecordVideoActivity_ViewBinding(RecordVideoActivity target) {
    // With no source given, lookup starts at the window's decor view, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordVideoActivity_ViewBinding(final RecordVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mSurfaceview = Utils.findRequiredViewAsType(source, R.id.mSurfaceview, "field 'mSurfaceview'", SurfaceView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", MaterialProgressBar.class);
    target.mLlRecordOp = Utils.findRequiredViewAsType(source, R.id.mLlRecordOp, "field 'mLlRecordOp'", LinearLayout.class);
    // mBtnPlay needs both a field and a listener, so it is found once as a plain View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.mBtnPlay, "field 'mBtnPlay' and method 'onClick'");
    target.mBtnPlay = Utils.castView(view, R.id.mBtnPlay, "field 'mBtnPlay'", Button.class);
    view2131230930 = view;
    // The click reaches onClick with the clicked view, so that one method tells the three buttons
    // apart; the debouncing listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLlRecordBtn = Utils.findRequiredViewAsType(source, R.id.mLlRecordBtn, "field 'mLlRecordBtn'", LinearLayout.class);
    target.mTvRecordTip = Utils.findRequiredViewAsType(source, R.id.mTvRecordTip, "field 'mTvRecordTip'", TextView.class);
    target.mBtnRecord = Utils.findRequiredViewAsType(source, R.id.mBtnRecord, "field 'mBtnRecord'", Button.class);
    // mBtnCancle and mBtnSubmit get only a listener and no activity field, so this binding keeps
    // the only reference that unbind uses to detach them.
    view = Utils.findRequiredView(source, R.id.mBtnCancle, "method 'onClick'");
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnSubmit, "method 'onClick'");
    view2131230932 = view;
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
    RecordVideoActivity target = this.target;
    // A second unbind throws here instead of failing later on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceview = null;
    target.mProgress = null;
    target.mLlRecordOp = null;
    target.mBtnPlay = null;
    target.mLlRecordBtn = null;
    target.mTvRecordTip = null;
    target.mBtnRecord = null;

    // Removing the listeners drops their references to the activity, and nulling the fields
    // releases the views held by this binding.
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
  }
}
