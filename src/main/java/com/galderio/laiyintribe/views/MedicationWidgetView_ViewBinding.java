/*
 * Binds MedicationWidgetView's tab layout, pager, two arrow buttons, two layouts, set button and
 * title by id. Both arrow buttons send clicks to the same onViewClicked(View), which receives the
 * clicked view. unbind() clears every field and both listeners, and may run once.
 */
package com.galderio.laiyintribe.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;

public class MedicationWidgetView_ViewBinding<T extends MedicationWidgetView> implements Unbinder {
  protected T target;

  /**
   * The button views are kept apart from the target's fields so unbind() can still detach their
   * listeners.
   */
  private View leftButtonView;

  private View rightButtonView;

  @UiThread
  public MedicationWidgetView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from source or its view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftButton' and method 'onViewClicked'");
    target.leftButton = Utils.castView(view, R.id.left_btn, "field 'leftButton'", ImageButton.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked button, the only thing that tells left from right in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightButton' and method 'onViewClicked'");
    target.rightButton = Utils.castView(view, R.id.right_btn, "field 'rightButton'", ImageButton.class);
    rightButtonView = view;
    // ButterKnife's debouncing flag is static, so a click on one arrow also swallows a click on
    // the other until it is re-enabled on the next main-thread post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four have no listeners, so they need no extra references here.
    target.addMedicationLayout = Utils.findRequiredViewAsType(source, R.id.add_medication_layout, "field 'addMedicationLayout'", RelativeLayout.class);
    target.medicationLayout = Utils.findRequiredViewAsType(source, R.id.medication_layout, "field 'medicationLayout'", RelativeLayout.class);
    target.setButton = Utils.findRequiredViewAsType(source, R.id.set_button, "field 'setButton'", Button.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.leftButton = null;
    target.rightButton = null;
    target.addMedicationLayout = null;
    target.medicationLayout = null;
    target.setButton = null;
    target.titleTextView = null;

    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;

    this.target = null;
  }
}
