/*
 * Looks up the dialog's checkbox, upload button and read-detail text in the source view and stores
 * them in the target's fields. Taps on the button and the text are both routed to
 * target.onViewClicked with the tapped view. unbind undoes all of it and may run only once; a
 * second call throws.
 */
package com.galderio.laiyintribe.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;

public class HealthReportTipDialog_ViewBinding<T extends HealthReportTipDialog> implements Unbinder {
  protected T target;

  private View btnReportUploadView;

  private View tvReadDetailView;

  @UiThread
  public HealthReportTipDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout, so a layout without this view fails at bind
    // time instead of on first use.
    target.cbNeverRemind = Utils.findRequiredViewAsType(source, R.id.cb_never_remind, "field 'cbNeverRemind'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_report_upload, "field 'btnReportUpload' and method 'onViewClicked'");
    target.btnReportUpload = Utils.castView(view, R.id.btn_report_upload, "field 'btnReportUpload'", Button.class);
    btnReportUploadView = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so the one handler can tell the two views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_detail, "field 'tvReadDetail' and method 'onViewClicked'");
    target.tvReadDetail = Utils.castView(view, R.id.tv_read_detail, "field 'tvReadDetail'", TextView.class);
    tvReadDetailView = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbNeverRemind = null;
    target.btnReportUpload = null;
    target.tvReadDetail = null;

    // The listeners capture the target, so removing them lets the dialog be collected even if the
    // views live on.
    btnReportUploadView.setOnClickListener(null);
    btnReportUploadView = null;
    tvReadDetailView.setOnClickListener(null);
    tvReadDetailView = null;

    this.target = null;
  }
}
