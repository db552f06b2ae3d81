/*
 * Binds a PasswordLoginActivity's login form: a TextView showing the phone, a password EditText
 * and four clickable views (change phone, code login, forget password, login button). Clicks on
 * all four call onViewClicked(View) with the tapped view. unbind nulls the six target fields,
 * removes the four listeners via private references and clears target.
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

public class PasswordLoginActivity_ViewBinding<T extends PasswordLoginActivity> implements Unbinder {
  protected T target;

  private View tvChangePhoneView;

  private View tvVerfcodeLoginView;

  private View tvForgetPasswordView;

  private View btnLoginView;

  @UiThread
  public PasswordLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tvLoginShowPhone is display-only and is looked up with its type check in one call; it gets
    // no listener.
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
    // The password field is bound between two clickable views, so a failure at its lookup leaves
    // tvChangePhone's listener installed but tvVerfcodeLogin unbound.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verfcode_login, "field 'tvVerfcodeLogin' and method 'onViewClicked'");
    target.tvVerfcodeLogin = Utils.castView(view, R.id.tv_verfcode_login, "field 'tvVerfcodeLogin'", TextView.class);
    tvVerfcodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // R.id.tv_forget_password also appears in ChangeMobileActivity_ViewBinding. Each binding
    // searches only its own source view, so the shared id name does not mix the screens.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // A quick double tap on the login button calls onViewClicked once, since the debouncing
    // listener ignores taps until its re-enable post runs on the main thread.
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
    // Throws on a repeat call because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLoginShowPhone = null;
    target.tvChangePhone = null;
    target.etPassword = null;
    target.tvVerfcodeLogin = null;
    target.tvForgetPassword = null;
    target.btnLogin = null;

    tvChangePhoneView.setOnClickListener(null);
    tvChangePhoneView = null;
    tvVerfcodeLoginView.setOnClickListener(null);
    tvVerfcodeLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    this.target = null;
  }
}
