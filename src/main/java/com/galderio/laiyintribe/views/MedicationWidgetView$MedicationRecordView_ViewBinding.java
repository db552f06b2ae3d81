package com.galderio.laiyintribe.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;

/**
 * ButterKnife.bind finds this class by the name Outer$Inner_ViewBinding. The name and the target's
 * field names must match MedicationRecordView.
 */
public class MedicationWidgetView$MedicationRecordView_ViewBinding<T extends MedicationWidgetView.MedicationRecordView> implements Unbinder {
  protected T target;

  @UiThread
  public MedicationWidgetView$MedicationRecordView_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must exist in medication_item_record_layout with the given type, or the lookup
    // throws and names the field in the message.
    target.recordLayout1 = Utils.findRequiredViewAsType(source, R.id.record_layout1, "field 'recordLayout1'", LinearLayout.class);
    target.recordLayout2 = Utils.findRequiredViewAsType(source, R.id.record_layout2, "field 'recordLayout2'", LinearLayout.class);
    target.recordButtonLayout = Utils.findRequiredViewAsType(source, R.id.record_button_layout, "field 'recordButtonLayout'", LinearLayout.class);
    target.recordName1 = Utils.findRequiredViewAsType(source, R.id.record_name1, "field 'recordName1'", TextView.class);
    target.recordCount1 = Utils.findRequiredViewAsType(source, R.id.record_count1, "field 'recordCount1'", TextView.class);
    target.recordName2 = Utils.findRequiredViewAsType(source, R.id.record_name2, "field 'recordName2'", TextView.class);
    target.recordCount2 = Utils.findRequiredViewAsType(source, R.id.record_count2, "field 'recordCount2'", TextView.class);
    target.recordMore = Utils.findRequiredViewAsType(source, R.id.record_more, "field 'recordMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recordLayout1 = null;
    target.recordLayout2 = null;
    target.recordButtonLayout = null;
    target.recordName1 = null;
    target.recordCount1 = null;
    target.recordName2 = null;
    target.recordCount2 = null;
    target.recordMore = null;

    this.target = null;
  }
}
