/*
 * Binds the code-login screen to the activity: a phone display text, a code tip text, a code
 * input, and four clickable controls for changing the phone, requesting a code, switching to
 * password login and logging in. All four clicks reach the activity's onViewClicked with the
 * tapped view, and each passes through a debouncing listener. The constructor sets every field in
 * a single pass. unbind reverses it once and then leaves the binding unusable.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;

public class UserLoginActivity_ViewBinding<T extends UserLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Listener holders for unbind, kept apart from the activity's fields because those are nulled
   * first.
   */
  private View tvChangePhoneView;

  private View tvGetCodeView;

  private View tvPasswordLoginView;

  private View btnLoginView;

  @UiThread
  public UserLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tvLoginShowPhone is only looked up, so it receives no listener. A missing view, or a
    // non-TextView at this id, throws IllegalStateException.
    target.tvLoginShowPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_show_phone, "field 'tvLoginShowPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "field 'tvChangePhone' and method 'onViewClicked'");
    target.tvChangePhone = Utils.castView(view, R.id.tv_change_phone, "field 'tvChangePhone'", TextView.class);
    tvChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Debouncing ignores a repeated tap until the main thread has finished handling the current
    // one, so a quick double tap on get-code results in one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_code_tip, "field 'tvCodeTip'", TextView.class);
    target.etVerfcode = Utils.findRequiredViewAsType(source, R.id.et_verfcode, "field 'etVerfcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasswordLogin' and method 'onViewClicked'");
    target.tvPasswordLogin = Utils.castView(view, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    tvPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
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
    // Throws when the bindings were already cleared, which makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLoginShowPhone = null;
    target.tvChangePhone = null;
    target.tvGetCode = null;
    target.tvCodeTip = null;
    target.etVerfcode = null;
    target.tvPasswordLogin = null;
    target.btnLogin = null;

    tvChangePhoneView.setOnClickListener(null);
    tvChangePhoneView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvPasswordLoginView.setOnClickListener(null);
    tvPasswordLoginView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    // Dropping the reference last lets the guard above detect any later call.
    this.target = null;
  }
}
