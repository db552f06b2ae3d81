/*
 * Connects FactorCaptureActivity's four view fields to its layout and sends clicks on the banner
 * row to onViewClicked. unbind clears the fields and that listener, and a second unbind throws.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.views.FactorTaskView;
import com.galderio.laiyintribe.views.FactorWidgetView;

public class FactorCaptureActivity_ViewBinding<T extends FactorCaptureActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the banner row.
   */
  private View view2131296613;

  /**
   * Each required lookup throws, naming the field, if the id is missing or the view has the wrong
   * type.
   */
  @UiThread
  public FactorCaptureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.factorWidgetView = Utils.findRequiredViewAsType(source, R.id.factor_widget_view, "field 'factorWidgetView'", FactorWidgetView.class);
    target.vfLifeMall = Utils.findRequiredViewAsType(source, R.id.vf_life_mall, "field 'vfLifeMall'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.rl_factor_lifemall, "field 'rlFactorLifemall' and method 'onViewClicked'");
    target.rlFactorLifemall = Utils.castView(view, R.id.rl_factor_lifemall, "field 'rlFactorLifemall'", RelativeLayout.class);
    view2131296613 = view;
    // Debounced so a second click that arrives while the previous one is still being handled is
    // dropped; onViewClicked takes no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.factorTaskView = Utils.findRequiredViewAsType(source, R.id.factor_task_view, "field 'factorTaskView'", FactorTaskView.class);
  }

  /**
   * target is set to null last, so only the first call succeeds and later calls throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.factorWidgetView = null;
    target.vfLifeMall = null;
    target.rlFactorLifemall = null;
    target.factorTaskView = null;

    view2131296613.setOnClickListener(null);
    view2131296613 = null;

    this.target = null;
  }
}
