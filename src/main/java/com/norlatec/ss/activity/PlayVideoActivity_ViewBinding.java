/*
 * Looks up the view with id videoplayer as a JZVideoPlayerStandard, stores it in
 * PlayVideoActivity's video_player field, and clears that field on unbind. A second unbind throws.
 */
package com.norlatec.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.norlatec.ss.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
    this.target = target;

    // The field name differs from the id; the quoted text is what the error names if the view is
    // missing or has another type.
    target.video_player = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'video_player'", JZVideoPlayerStandard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_player = null;
  }
}
