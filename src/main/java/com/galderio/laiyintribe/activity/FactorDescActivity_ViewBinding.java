/*
 * Binds the one Button of a FactorDescActivity, wires its clicks to the target's no-argument
 * onViewClicked(), and releases both in unbind.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;

public class FactorDescActivity_ViewBinding<T extends FactorDescActivity> implements Unbinder {
  protected T target;

  private View btnImproveImpulseView;

  @UiThread
  public FactorDescActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_improve_impulse, "field 'btnImproveImpulse' and method 'onViewClicked'");
    target.btnImproveImpulse = Utils.castView(view, R.id.btn_improve_impulse, "field 'btnImproveImpulse'", Button.class);
    btnImproveImpulseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped because the handler takes no arguments; that works only
        // while this button is the sole click source bound to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnImproveImpulse = null;

    btnImproveImpulseView.setOnClickListener(null);
    btnImproveImpulseView = null;

    this.target = null;
  }
}
