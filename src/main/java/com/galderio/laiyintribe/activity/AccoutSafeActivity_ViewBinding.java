/*
 * Binds four ItemShowText rows of the account security screen onto an AccoutSafeActivity and sends
 * every click from them to its onViewClicked(View). That handler receives the clicked view, so it
 * can tell the rows apart by id. Each row is looked up, checked as an ItemShowText, stored on the
 * target and kept in a private field so unbind can remove its listener.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.views.ItemShowText;

public class AccoutSafeActivity_ViewBinding<T extends AccoutSafeActivity> implements Unbinder {
  protected T target;

  /**
   * Private copies of the clickable views stay reachable after unbind has nulled the target's
   * fields, which lets unbind remove the listeners afterwards.
   */
  private View istChangePhoneView;

  private View istWeixinAccountView;

  private View istLoginPasswordView;

  private View istPayPasswordView;

  @UiThread
  public AccoutSafeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ist_change_phone, "field 'istChangePhone' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view at this id is not an ItemShowText, naming
    // the field from the description string.
    target.istChangePhone = Utils.castView(view, R.id.ist_change_phone, "field 'istChangePhone'", ItemShowText.class);
    istChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ist_weixin_account, "field 'istWeixinAccount' and method 'onViewClicked'");
    target.istWeixinAccount = Utils.castView(view, R.id.ist_weixin_account, "field 'istWeixinAccount'", ItemShowText.class);
    istWeixinAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ist_login_password, "field 'istLoginPassword' and method 'onViewClicked'");
    target.istLoginPassword = Utils.castView(view, R.id.ist_login_password, "field 'istLoginPassword'", ItemShowText.class);
    istLoginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ist_pay_password, "field 'istPayPassword' and method 'onViewClicked'");
    target.istPayPassword = Utils.castView(view, R.id.ist_pay_password, "field 'istPayPassword'", ItemShowText.class);
    istPayPasswordView = view;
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
    // target doubles as the bound flag: it is set to null at the end, so a second unbind call
    // fails here instead of dereferencing the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.istChangePhone = null;
    target.istWeixinAccount = null;
    target.istLoginPassword = null;
    target.istPayPassword = null;

    // Each listener holds the final target captured by the constructor. Clearing it stops a view
    // that outlives the screen from keeping the activity reachable through the click path.
    istChangePhoneView.setOnClickListener(null);
    istChangePhoneView = null;
    istWeixinAccountView.setOnClickListener(null);
    istWeixinAccountView = null;
    istLoginPasswordView.setOnClickListener(null);
    istLoginPasswordView = null;
    istPayPasswordView.setOnClickListener(null);
    istPayPasswordView = null;

    this.target = null;
  }
}
