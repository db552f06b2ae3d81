/*
 * Links BannerWidgetView's annotated fields to the views in its inflated layout and wires the
 * "more" view's click to onViewClicked. The constructor finds each required view by id and type,
 * and unbind later clears the same fields. It also removes the one listener it attached. After
 * unbind, this object holds no reference to the widget.
 */
package com.galderio.laiyintribe.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galderio.laiyintribe.R;

public class BannerWidgetView_ViewBinding<T extends BannerWidgetView> implements Unbinder {
  protected T target;

  /**
   * Keeps the task_more view so unbind can detach the listener set on it.
   */
  private View view2131296698;

  @UiThread
  public BannerWidgetView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing or has the wrong type. The quoted
    // string names the field in that error.
    target.contentValue = Utils.findRequiredViewAsType(source, R.id.content_value, "field 'contentValue'", TextView.class);
    target.contentUnit = Utils.findRequiredViewAsType(source, R.id.content_unit, "field 'contentUnit'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", ViewFlipper.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerView'", LinearLayout.class);
    target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.menu_recyclerview, "field 'menuRecyclerView'", RecyclerView.class);
    target.menuClose = Utils.findRequiredView(source, R.id.menu_close, "field 'menuClose'");
    target.taskCenter = Utils.findRequiredViewAsType(source, R.id.task_center, "field 'taskCenter'", LinearLayout.class);
    target.taskCenterIcon = Utils.findRequiredViewAsType(source, R.id.task_center_icon, "field 'taskCenterIcon'", SimpleDraweeView.class);
    target.taskCenterText = Utils.findRequiredViewAsType(source, R.id.task_center_text, "field 'taskCenterText'", TextView.class);
    // One lookup serves both the taskMore field and the onViewClicked click binding.
    view = Utils.findRequiredView(source, R.id.task_more, "field 'taskMore' and method 'onViewClicked'");
    target.taskMore = Utils.castView(view, R.id.task_more, "field 'taskMore'", LinearLayout.class);
    view2131296698 = view;
    // The debouncing listener drops clicks that arrive right after one it has already accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taskMoreIcon = Utils.findRequiredViewAsType(source, R.id.task_more_icon, "field 'taskMoreIcon'", SimpleDraweeView.class);
    target.taskMoreText = Utils.findRequiredViewAsType(source, R.id.task_more_text, "field 'taskMoreText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentValue = null;
    target.contentUnit = null;
    target.marqueeView = null;
    target.bannerView = null;
    target.menuRecyclerView = null;
    target.menuClose = null;
    target.taskCenter = null;
    target.taskCenterIcon = null;
    target.taskCenterText = null;
    target.taskMore = null;
    target.taskMoreIcon = null;
    target.taskMoreText = null;

    // Removing the listener breaks the view's hold on the inner class, and through it on the
    // target.
    view2131296698.setOnClickListener(null);
    view2131296698 = null;

    this.target = null;
  }
}
