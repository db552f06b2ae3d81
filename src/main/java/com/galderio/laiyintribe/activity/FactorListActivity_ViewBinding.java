/*
 * Connects FactorListActivity's annotated fields to views found in the given root view and routes
 * taps on the pay button to onViewClicked. unbind later nulls those fields and detaches the
 * listener. A binding instance is single-use: once unbind has run, a second call throws.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.views.CustomSwipeRefreshView;

public class FactorListActivity_ViewBinding<T extends FactorListActivity> implements Unbinder {
  protected T target;

  private View tvFactorPayView;

  @UiThread
  public FactorListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMyFactorNum = Utils.findRequiredViewAsType(source, R.id.tv_my_factor_num, "field 'tvMyFactorNum'", TextView.class);
    target.rvFactorList = Utils.findRequiredViewAsType(source, R.id.rv_factor_list, "field 'rvFactorList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", CustomSwipeRefreshView.class);
    // The pay button is both a field and a click target, so it is looked up once, kept in
    // tvFactorPayView, and then cast for the field.
    View view = Utils.findRequiredView(source, R.id.tv_factor_pay, "field 'tvFactorPay' and method 'onViewClicked'");
    target.tvFactorPay = Utils.castView(view, R.id.tv_factor_pay, "field 'tvFactorPay'", TextView.class);
    tvFactorPayView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyFactorNum = null;
    target.rvFactorList = null;
    target.swipeLayout = null;
    target.tvFactorPay = null;

    // The listener is detached through the stored view because target.tvFactorPay has already been
    // cleared above.
    tvFactorPayView.setOnClickListener(null);
    tvFactorPayView = null;

    this.target = null;
  }
}
