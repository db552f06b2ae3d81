/*
 * Binds a HealthUploadResultActivity's display-only result ImageView and tip TextView, and two
 * Buttons (back to list, continue upload) whose clicks share onViewClicked(View). The handler
 * receives the tapped view, so the two buttons are told apart by that view rather than by separate
 * methods. unbind clears the four fields, removes both listeners and nulls target, after which a
 * further call throws.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;

public class HealthUploadResultActivity_ViewBinding<T extends HealthUploadResultActivity> implements Unbinder {
  protected T target;

  private View btnBackListView;

  private View btnContinueUploadView;

  @UiThread
  public HealthUploadResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Display-only views are fetched with findRequiredViewAsType and get no private copy, since
    // unbind never needs to touch them after clearing the field.
    target.ivResultIcon = Utils.findRequiredViewAsType(source, R.id.iv_result_icon, "field 'ivResultIcon'", ImageView.class);
    target.tvResultTip = Utils.findRequiredViewAsType(source, R.id.tv_result_tip, "field 'tvResultTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back_list, "field 'btnBackList' and method 'onViewClicked'");
    target.btnBackList = Utils.castView(view, R.id.btn_back_list, "field 'btnBackList'", Button.class);
    btnBackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue_upload, "field 'btnContinueUpload' and method 'onViewClicked'");
    target.btnContinueUpload = Utils.castView(view, R.id.btn_continue_upload, "field 'btnContinueUpload'", Button.class);
    btnContinueUploadView = view;
    // Each button gets its own debouncing listener, but the debounce state is shared. Tapping one
    // right after the other, before the re-enable post runs, drops the second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivResultIcon = null;
    target.tvResultTip = null;
    target.btnBackList = null;
    target.btnContinueUpload = null;

    btnBackListView.setOnClickListener(null);
    btnBackListView = null;
    btnContinueUploadView.setOnClickListener(null);
    btnContinueUploadView = null;

    this.target = null;
  }
}
