/*
 * Connects an IndexFragment to its inflated layout. The constructor looks up the swipe view and
 * the name text by id, stores them on the fragment, and routes clicks on three buttons to the
 * fragment's single onClick. unbind undoes all of this and may run only once per binding.
 */
package com.norlatec.ss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;
import com.norlatec.ss.flingswipe.SwipeFlingAdapterView;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it first so that a second unbind call is detected and
   * rejected.
   */
  private IndexFragment target;

  private View unLikeView;

  private View likeView;

  private View infoView;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // class, so a layout change fails here rather than later.
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeFlingAdapterView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.un_like, "method 'onClick'");
    unLikeView = view;
    // All three listeners forward to the same onClick, which must tell the buttons apart by view
    // id. The debouncing listener ignores a click that comes right after another, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.like, "method 'onClick'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info, "method 'onClick'");
    infoView = view;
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
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeView = null;
    target.name = null;

    // The button views are kept in fields only so their listeners can be removed here, which drops
    // each listener's reference to the fragment.
    unLikeView.setOnClickListener(null);
    unLikeView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    infoView.setOnClickListener(null);
    infoView = null;
  }
}
