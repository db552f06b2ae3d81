/*
 * Connects the three rank-row text views of a HomeRangeAdapter holder to its fields. The
 * constructor finds each view by id in the row and stores it on the holder. unbind sets those
 * fields back to null and drops the holder reference, so a binding can be cleared only once.
 */
package com.galderio.laiyintribe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;

public class HomeRangeAdapter$ViewHolder_ViewBinding<T extends HomeRangeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeRangeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the row or the view
    // has another type, so a layout change fails at bind time rather than later.
    target.tvRangeNum = Utils.findRequiredViewAsType(source, R.id.tv_range_num, "field 'tvRangeNum'", TextView.class);
    target.tvRangeName = Utils.findRequiredViewAsType(source, R.id.tv_range_name, "field 'tvRangeName'", TextView.class);
    target.tvRangeImpulseCount = Utils.findRequiredViewAsType(source, R.id.tv_range_impulse_count, "field 'tvRangeImpulseCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRangeNum = null;
    target.tvRangeName = null;
    target.tvRangeImpulseCount = null;

    this.target = null;
  }
}
