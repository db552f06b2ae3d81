/*
 * Binds HealthReportActivity's sample image, sample panel and report list from the given root
 * view, and routes taps on the sample image to onViewClicked through a debouncing listener. unbind
 * clears the three fields and the listener; calling it a second time throws IllegalStateException.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galderio.laiyintribe.R;

public class HealthReportActivity_ViewBinding<T extends HealthReportActivity> implements Unbinder {
  protected T target;

  private View ivHealthReportModelView;

  @UiThread
  public HealthReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The sample image is found once as a plain view, so the same reference can be cast for the
    // field and kept for removing the click listener in unbind.
    View view = Utils.findRequiredView(source, R.id.iv_health_report_model, "field 'ivHealthReportModel' and method 'onViewClicked'");
    target.ivHealthReportModel = Utils.castView(view, R.id.iv_health_report_model, "field 'ivHealthReportModel'", SimpleDraweeView.class);
    ivHealthReportModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlHealthExample = Utils.findRequiredViewAsType(source, R.id.rl_health_example, "field 'rlHealthExample'", RelativeLayout.class);
    target.rvReportList = Utils.findRequiredViewAsType(source, R.id.rv_report_list, "field 'rvReportList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHealthReportModel = null;
    target.rlHealthExample = null;
    target.rvReportList = null;

    ivHealthReportModelView.setOnClickListener(null);
    ivHealthReportModelView = null;

    this.target = null;
  }
}
