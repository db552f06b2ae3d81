/*
 * Binds the health-report upload screen: a picture view, two rows for report type and date with
 * their value texts, and a submit button. The picture, both rows and submit each forward clicks,
 * with the clicked view, to the activity's onViewClicked, while the two value texts are only
 * looked up. unbind clears the six activity fields, then the four listeners, then the activity
 * reference. It throws IllegalStateException if run a second time.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galderio.laiyintribe.R;

public class UploadHealthReportActivity_ViewBinding<T extends UploadHealthReportActivity> implements Unbinder {
  protected T target;

  /**
   * These four references mirror the clickable views so unbind can detach their listeners after
   * the activity's fields are nulled.
   */
  private View ivChoosePicView;

  private View rlReportTypeView;

  private View rlReportDateView;

  private View btnSubmitView;

  @UiThread
  public UploadHealthReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_choose_pic, "field 'ivChoosePic' and method 'onViewClicked'");
    // The picture is cast to SimpleDraweeView, so the layout must use that class at this id or the
    // cast throws IllegalStateException.
    target.ivChoosePic = Utils.castView(view, R.id.iv_choose_pic, "field 'ivChoosePic'", SimpleDraweeView.class);
    ivChoosePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReportType = Utils.findRequiredViewAsType(source, R.id.tv_report_type, "field 'tvReportType'", TextView.class);
    // The whole row receives the tap; the text inside it was bound separately above as
    // tvReportType.
    view = Utils.findRequiredView(source, R.id.rl_report_type, "field 'rlReportType' and method 'onViewClicked'");
    target.rlReportType = Utils.castView(view, R.id.rl_report_type, "field 'rlReportType'", RelativeLayout.class);
    rlReportTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReportDate = Utils.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tvReportDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_report_date, "field 'rlReportDate' and method 'onViewClicked'");
    target.rlReportDate = Utils.castView(view, R.id.rl_report_date, "field 'rlReportDate'", RelativeLayout.class);
    rlReportDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit is looked up last, so a missing btn_submit throws only after the three earlier
    // listeners are already attached.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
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
    // Guards against a repeated unbind; without it, the listener fields below would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivChoosePic = null;
    target.tvReportType = null;
    target.rlReportType = null;
    target.tvReportDate = null;
    target.rlReportDate = null;
    target.btnSubmit = null;

    ivChoosePicView.setOnClickListener(null);
    ivChoosePicView = null;
    rlReportTypeView.setOnClickListener(null);
    rlReportTypeView = null;
    rlReportDateView.setOnClickListener(null);
    rlReportDateView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
