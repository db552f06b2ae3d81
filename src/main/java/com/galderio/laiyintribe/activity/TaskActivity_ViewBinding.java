/*
 * Wires `TaskActivity`'s three bound fields from a source view and routes header clicks to
 * `onViewClicked` through a debouncing listener. `unbind` nulls those fields, removes the click
 * listener, and drops the target; a second call throws.
 */
package com.galderio.laiyintribe.activity;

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

public class TaskActivity_ViewBinding<T extends TaskActivity> implements Unbinder {
    protected T target;

    private View rlTaskTopView;

    @UiThread
    public TaskActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The required lookups fail with an exception naming the field if an id is missing from
        // the layout.
        target.rvTaskList = Utils.findRequiredViewAsType(source, R.id.rv_task_list, "field 'rvTaskList'", RecyclerView.class);
        target.tvMyImpulseNum = Utils.findRequiredViewAsType(source, R.id.tv_my_impulse_num, "field 'tvMyImpulseNum'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_task_top, "field 'rlTaskTop' and method 'onViewClicked'");
        target.rlTaskTop = Utils.castView(view, R.id.rl_task_top, "field 'rlTaskTop'", RelativeLayout.class);
        // Kept so `unbind` can detach the click listener from the same view.
        rlTaskTopView = view;
        // The debouncing listener collapses rapid repeated clicks, so the impulse list is not
        // opened twice by a double tap.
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
        // A null target means `unbind` already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvTaskList = null;
        target.tvMyImpulseNum = null;
        target.rlTaskTop = null;

        // Removing the listener drops the click path's reference to the activity.
        rlTaskTopView.setOnClickListener(null);
        rlTaskTopView = null;

        this.target = null;
    }
}
