/*
 * Wires a TabTaskFragment's views to its fields and removes that wiring again. The constructor
 * finds three views inside the given source view, stores them in the target's fields, and hooks a
 * click on the top layout to the fragment's onViewClicked. unbind runs after the constructor and
 * only once, and clears those fields and the listener.
 */
package com.galderio.laiyintribe.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;

public class TabTaskFragment_ViewBinding<T extends TabTaskFragment> implements Unbinder {
  protected T target;

  private View rlTaskTopView;

  @UiThread
  public TabTaskFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvTaskList = Utils.findRequiredViewAsType(source, R.id.rv_task_list, "field 'rvTaskList'", RecyclerView.class);
    target.tvMyImpulseNum = Utils.findRequiredViewAsType(source, R.id.tv_my_impulse_num, "field 'tvMyImpulseNum'", TextView.class);
    // A single lookup serves both the field and the click handler, and the view is kept in
    // rlTaskTopView so that unbind can detach the listener later.
    View view = Utils.findRequiredView(source, R.id.rl_task_top, "field 'rlTaskTop' and method 'onViewClicked'");
    target.rlTaskTop = Utils.castView(view, R.id.rl_task_top, "field 'rlTaskTop'", RelativeLayout.class);
    rlTaskTopView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so onViewClicked
    // does not fire twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvTaskList = null;
    target.tvMyImpulseNum = null;
    target.rlTaskTop = null;

    rlTaskTopView.setOnClickListener(null);
    rlTaskTopView = null;

    this.target = null;
  }
}
