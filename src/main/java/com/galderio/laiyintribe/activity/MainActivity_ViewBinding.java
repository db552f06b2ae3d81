/*
 * Binds the main screen of a MainActivity: an unread-flag image, the toolbar, four custom widget
 * views and a message preview layout become target fields. The message preview layout and the
 * iv_me view both send clicks to onViewClicked(View). unbind nulls the seven fields, removes the
 * two listeners through private references and clears target.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.views.BannerWidgetView;
import com.galderio.laiyintribe.views.FactorWidgetView;
import com.galderio.laiyintribe.views.MedicationWidgetView;
import com.galderio.laiyintribe.views.ReminderCardWidgetView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable views for unbind. ivMeView is the only reference this class has to the
   * iv_me view, because the target has no field for it.
   */
  private View layoutMeesagePreView;

  private View ivMeView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivUnreadFlag = Utils.findRequiredViewAsType(source, R.id.iv_unread_flag, "field 'ivUnreadFlag'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.layout_meesage_pre, "field 'layoutMeesagePre' and method 'onViewClicked'");
    target.layoutMeesagePre = Utils.castView(view, R.id.layout_meesage_pre, "field 'layoutMeesagePre'", RelativeLayout.class);
    layoutMeesagePreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.factorWidgetView = Utils.findRequiredViewAsType(source, R.id.factor_widget_view, "field 'factorWidgetView'", FactorWidgetView.class);
    target.medicationWidgetView = Utils.findRequiredViewAsType(source, R.id.medication_widget_view, "field 'medicationWidgetView'", MedicationWidgetView.class);
    // The resource id remind_card_view differs from the field name reminderCardWidgetView, so
    // layout changes must keep this id, not one matching the field.
    target.reminderCardWidgetView = Utils.findRequiredViewAsType(source, R.id.remind_card_view, "field 'reminderCardWidgetView'", ReminderCardWidgetView.class);
    target.bannerWidgetView = Utils.findRequiredViewAsType(source, R.id.banner_widget_view, "field 'bannerWidgetView'", BannerWidgetView.class);
    // iv_me is looked up only to attach a listener. Its description names just the method, so a
    // missing id reports that the onViewClicked binding failed.
    view = Utils.findRequiredView(source, R.id.iv_me, "method 'onViewClicked'");
    ivMeView = view;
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

    target.ivUnreadFlag = null;
    target.toolbar = null;
    target.layoutMeesagePre = null;
    target.factorWidgetView = null;
    target.medicationWidgetView = null;
    target.reminderCardWidgetView = null;
    target.bannerWidgetView = null;

    // Both listeners capture target, so both are removed even though iv_me was never stored on the
    // activity.
    layoutMeesagePreView.setOnClickListener(null);
    layoutMeesagePreView = null;
    ivMeView.setOnClickListener(null);
    ivMeView = null;

    this.target = null;
  }
}
