/*
 * Connects MessageListActivity's two view fields to views found by id in the source view, and
 * fails with a message naming the field when a view is missing or has the wrong type. unbind sets
 * those fields and the target to null, and calling it a second time throws IllegalStateException.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.views.CustomSwipeRefreshView;

public class MessageListActivity_ViewBinding<T extends MessageListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvFactorList = Utils.findRequiredViewAsType(source, R.id.rv_factor_list, "field 'rvFactorList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", CustomSwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvFactorList = null;
    target.swipeLayout = null;

    this.target = null;
  }
}
