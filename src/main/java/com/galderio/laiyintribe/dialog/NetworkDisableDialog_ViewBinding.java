/*
 * Looks up the check-network button, stores it in the target's field and forwards its taps to
 * target.onViewClicked() with no arguments. unbind clears the field, the listener and the target,
 * and throws if they were already cleared.
 */
package com.galderio.laiyintribe.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;

public class NetworkDisableDialog_ViewBinding<T extends NetworkDisableDialog> implements Unbinder {
  protected T target;

  private View btnCheckNetworkView;

  @UiThread
  public NetworkDisableDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_check_network, "field 'btnCheckNetwork' and method 'onViewClicked'");
    target.btnCheckNetwork = Utils.castView(view, R.id.btn_check_network, "field 'btnCheckNetwork'", Button.class);
    btnCheckNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, since only one button is routed here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCheckNetwork = null;

    // The listener holds the target, so clearing it breaks that reference.
    btnCheckNetworkView.setOnClickListener(null);
    btnCheckNetworkView = null;

    this.target = null;
  }
}
