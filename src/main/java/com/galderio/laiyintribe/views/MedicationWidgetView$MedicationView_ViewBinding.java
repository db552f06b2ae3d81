package com.galderio.laiyintribe.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;

/**
 * ButterKnife.bind finds this class by the name MedicationWidgetView$MedicationView_ViewBinding.
 * Renaming MedicationView or any bound field means changing it here too.
 */
public class MedicationWidgetView$MedicationView_ViewBinding<T extends MedicationWidgetView.MedicationView> implements Unbinder {
  protected T target;

  @UiThread
  public MedicationWidgetView$MedicationView_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws while the page is
    // being constructed.
    target.medicationNameTextView = Utils.findRequiredViewAsType(source, R.id.medication_name, "field 'medicationNameTextView'", TextView.class);
    target.dailyTimesTextView = Utils.findRequiredViewAsType(source, R.id.daily_times, "field 'dailyTimesTextView'", TextView.class);
    target.dailyQuantityTextView = Utils.findRequiredViewAsType(source, R.id.daily_quantity, "field 'dailyQuantityTextView'", TextView.class);
    target.todayButtonLayout = Utils.findRequiredViewAsType(source, R.id.today_button_layout, "field 'todayButtonLayout'", LinearLayout.class);
    target.tomorrowButtonLayout = Utils.findRequiredViewAsType(source, R.id.tomorrow_button_layout, "field 'tomorrowButtonLayout'", LinearLayout.class);
    target.twiceButtonLayout = Utils.findRequiredViewAsType(source, R.id.twice_button_layout, "field 'twiceButtonLayout'", LinearLayout.class);
    // The two today buttons and the second-step confirm button use untyped lookups, so their
    // layout views may be of any View class.
    target.todayConfirmButton = Utils.findRequiredView(source, R.id.today_confirm_button, "field 'todayConfirmButton'");
    target.todaySkipButton = Utils.findRequiredView(source, R.id.today_skip_button, "field 'todaySkipButton'");
    target.twiceConfirmButton = Utils.findRequiredView(source, R.id.twice_confirm_button, "field 'twiceConfirmButton'");
    target.twiceConfirmTv = Utils.findRequiredViewAsType(source, R.id.twice_confirm_tv, "field 'twiceConfirmTv'", TextView.class);
    target.twiceCancelButton = Utils.findRequiredViewAsType(source, R.id.twice_cancel_button, "field 'twiceCancelButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if bindings were already cleared. Each field is nulled so the target no longer holds
    // the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.medicationNameTextView = null;
    target.dailyTimesTextView = null;
    target.dailyQuantityTextView = null;
    target.todayButtonLayout = null;
    target.tomorrowButtonLayout = null;
    target.twiceButtonLayout = null;
    target.todayConfirmButton = null;
    target.todaySkipButton = null;
    target.twiceConfirmButton = null;
    target.twiceConfirmTv = null;
    target.twiceCancelButton = null;

    this.target = null;
  }
}
