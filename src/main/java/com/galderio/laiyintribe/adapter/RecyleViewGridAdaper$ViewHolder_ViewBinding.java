/*
 * Connects a RecyleViewGridAdaper holder to the nine views of a task cell. These are the
 * normal-layout container, the status mark, title, prize count, description, the "more tasks"
 * placeholder, the type icon, the arrow and the look-forward mark. The constructor finds each view
 * by id in the cell and stores it on the holder. unbind sets all nine fields to null and forgets
 * the holder, and it may run only once.
 */
package com.galderio.laiyintribe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;

public class RecyleViewGridAdaper$ViewHolder_ViewBinding<T extends RecyleViewGridAdaper.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecyleViewGridAdaper$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The container is looked up without a type because the holder field is a plain View; it only
    // needs to be shown or hidden.
    target.rlNormalLayout = Utils.findRequiredView(source, R.id.rl_normal_layout, "field 'rlNormalLayout'");
    // Each typed lookup throws if the id is missing or names a view of a different class, so a
    // layout mismatch surfaces when the cell is created.
    target.ivTaskStatus = Utils.findRequiredViewAsType(source, R.id.iv_task_status, "field 'ivTaskStatus'", ImageView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskPlusNum = Utils.findRequiredViewAsType(source, R.id.tv_task_plus_num, "field 'tvTaskPlusNum'", TextView.class);
    target.tvTaskPlusDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_plus_desc, "field 'tvTaskPlusDesc'", TextView.class);
    target.tvWaiteMoreTask = Utils.findRequiredViewAsType(source, R.id.tv_waite_more_task, "field 'tvWaiteMoreTask'", TextView.class);
    target.ivTaskType = Utils.findRequiredViewAsType(source, R.id.iv_task_type, "field 'ivTaskType'", ImageView.class);
    target.ivTaskArrow = Utils.findRequiredViewAsType(source, R.id.iv_task_arrow, "field 'ivTaskArrow'", ImageView.class);
    target.ivLookForward = Utils.findRequiredViewAsType(source, R.id.iv_look_forward, "field 'ivLookForward'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlNormalLayout = null;
    target.ivTaskStatus = null;
    target.tvTaskTitle = null;
    target.tvTaskPlusNum = null;
    target.tvTaskPlusDesc = null;
    target.tvWaiteMoreTask = null;
    target.ivTaskType = null;
    target.ivTaskArrow = null;
    target.ivLookForward = null;

    this.target = null;
  }
}
