/*
 * Connects DailyPhotoActivity's view fields to the views of its inflated layout and sends clicks
 * on the upload image and the rule row to onViewClicked. The constructor looks up each required
 * view by id, and unbind clears those fields and both click listeners; a second unbind throws.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galderio.laiyintribe.R;

public class DailyPhotoActivity_ViewBinding<T extends DailyPhotoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the upload image.
   */
  private View view2131296493;

  /**
   * Kept so unbind can detach the click listener from the rule row.
   */
  private View view2131296515;

  /**
   * Each required lookup throws, naming the field, if the layout lacks that id or the view has the
   * wrong type, so a layout change can break the screen on open.
   */
  @UiThread
  public DailyPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.llListShow = Utils.findRequiredViewAsType(source, R.id.ll_list_show, "field 'llListShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_pic, "field 'ivUploadPic' and method 'onViewClicked'");
    target.ivUploadPic = Utils.castView(view, R.id.iv_upload_pic, "field 'ivUploadPic'", SimpleDraweeView.class);
    view2131296493 = view;
    // A debouncing listener drops a second click that arrives while the previous one is still
    // being handled; the clicked view is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDayList = Utils.findRequiredViewAsType(source, R.id.rv_day_list, "field 'rvDayList'", RecyclerView.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    target.tvDailyResult = Utils.findRequiredViewAsType(source, R.id.tv_daily_result, "field 'tvDailyResult'", TextView.class);
    target.ivMeesageArrow = Utils.findRequiredViewAsType(source, R.id.iv_meesage_arrow, "field 'ivMeesageArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_rule_click, "field 'llRuleClick' and method 'onViewClicked'");
    target.llRuleClick = Utils.castView(view, R.id.ll_rule_click, "field 'llRuleClick'", LinearLayout.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRuleTip = Utils.findRequiredViewAsType(source, R.id.ll_rule_tip, "field 'llRuleTip'", LinearLayout.class);
  }

  /**
   * Fields are cleared first, then the listeners, and target is set to null last; that null is
   * what makes a repeated call throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvMonth = null;
    target.llListShow = null;
    target.ivUploadPic = null;
    target.rvDayList = null;
    target.rlPhoto = null;
    target.tvDailyResult = null;
    target.ivMeesageArrow = null;
    target.llRuleClick = null;
    target.llRuleTip = null;

    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;

    this.target = null;
  }
}
