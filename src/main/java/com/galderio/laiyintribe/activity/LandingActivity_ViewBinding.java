/*
 * Binds the tvAppVersion TextView of a LandingActivity and clears it again in unbind. There are no
 * click handlers, so no view references are kept beyond the target field.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;

public class LandingActivity_ViewBinding<T extends LandingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LandingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAppVersion = null;

    this.target = null;
  }
}
