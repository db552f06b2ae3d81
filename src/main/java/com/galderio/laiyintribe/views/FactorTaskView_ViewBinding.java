/*
 * Binds FactorTaskView's title, icon, unit and value views and its content row by id, and sends
 * clicks on the row to onViewClicked(); unbind() clears every bound field and the row's listener,
 * and may be called only once.
 */
package com.galderio.laiyintribe.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;

public class FactorTaskView_ViewBinding<T extends FactorTaskView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the click listener after the target's field is cleared.
   */
  private View llTaskContentView;

  @UiThread
  public FactorTaskView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from source or its view has another type, so a
    // layout change fails at bind time.
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.ivTaskMore = Utils.findRequiredViewAsType(source, R.id.iv_task_more, "field 'ivTaskMore'", ImageView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    // The row is fetched as a plain View first because the listener is set on it and the view is
    // stored.
    view = Utils.findRequiredView(source, R.id.ll_task_content, "field 'llTaskContent' and method 'onViewClicked'");
    target.llTaskContent = Utils.castView(view, R.id.ll_task_content, "field 'llTaskContent'", LinearLayout.class);
    llTaskContentView = view;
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
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTaskTitle = null;
    target.ivTaskMore = null;
    target.tvUnit = null;
    target.tvValue = null;
    target.llTaskContent = null;

    llTaskContentView.setOnClickListener(null);
    llTaskContentView = null;

    this.target = null;
  }
}
