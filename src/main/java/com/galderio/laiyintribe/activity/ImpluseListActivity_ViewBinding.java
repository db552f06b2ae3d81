/*
 * Butter Knife binding for ImpluseListActivity. The constructor finds the three views in `source`
 * by id and writes them into the activity's fields. unbind nulls those fields and the target, so a
 * second unbind throws IllegalStateException.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.views.CustomSwipeRefreshView;

public class ImpluseListActivity_ViewBinding<T extends ImpluseListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ImpluseListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has the wrong type, and the quoted
    // field name goes into the message.
    target.tvMyImpulseNum = Utils.findRequiredViewAsType(source, R.id.tv_my_impulse_num, "field 'tvMyImpulseNum'", TextView.class);
    target.rvFactorList = Utils.findRequiredViewAsType(source, R.id.rv_factor_list, "field 'rvFactorList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", CustomSwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyImpulseNum = null;
    target.rvFactorList = null;
    target.swipeLayout = null;

    this.target = null;
  }
}
