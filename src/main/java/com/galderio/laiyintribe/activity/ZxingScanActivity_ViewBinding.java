/*
 * Binds ZxingScanActivity's views: the constructor finds the zxingview id in the source and
 * assigns it to the target's mZXingView, and it fails if that view is missing or of the wrong
 * type. unbind clears the field and the target, and a second unbind throws IllegalStateException.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.galderio.laiyintribe.R;

public class ZxingScanActivity_ViewBinding<T extends ZxingScanActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ZxingScanActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mZXingView = null;

    this.target = null;
  }
}
