/*
 * Connects a ReminderCardWidgetView to the views in its layout and later lets them go. The
 * constructor finds the root, title and more-button views under the source view and stores them in
 * the target's fields. Clicks on the more button go to the target's onViewClicked. unbind clears
 * those fields and the listener, and it may run only once, because a second call finds no target
 * and throws.
 */
package com.galderio.laiyintribe.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;

public class ReminderCardWidgetView_ViewBinding<T extends ReminderCardWidgetView> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still remove the click listener.
   */
  private View cardMoreButtonView;

  @UiThread
  public ReminderCardWidgetView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
    target.cardTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'cardTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_more, "field 'cardMoreButton' and method 'onViewClicked'");
    target.cardMoreButton = Utils.castView(view, R.id.card_more, "field 'cardMoreButton'", ImageView.class);
    cardMoreButtonView = view;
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

    target.rootView = null;
    target.cardTitle = null;
    target.cardMoreButton = null;

    cardMoreButtonView.setOnClickListener(null);
    cardMoreButtonView = null;

    this.target = null;
  }
}
