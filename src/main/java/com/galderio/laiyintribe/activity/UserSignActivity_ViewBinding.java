/*
 * Binds the sign-in screen's logo, phone input and edit layout to the activity, and wires two
 * buttons: next step calls the activity's onViewClicked with no argument, and the weixin button
 * calls onWeixinClick. unbind clears the five fields and both listeners once, then the activity
 * reference.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;

public class UserSignActivity_ViewBinding<T extends UserSignActivity> implements Unbinder {
  protected T target;

  private View btnNextStepView;

  private View btnWeixinLoginView;

  @UiThread
  public UserSignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.loginLogo = Utils.findRequiredViewAsType(source, R.id.login_logo, "field 'loginLogo'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The description names both the field and the method, so the error thrown for a missing
    // btn_next_step points at both.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weixin_login, "field 'btnWeixinLogin' and method 'onWeixinClick'");
    // This control is an ImageButton, so the cast throws IllegalStateException if the layout puts
    // another class at this id.
    target.btnWeixinLogin = Utils.castView(view, R.id.btn_weixin_login, "field 'btnWeixinLogin'", ImageButton.class);
    btnWeixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeixinClick();
      }
    });
    // loginEditLayout is bound after the listeners, so if its id is missing, the constructor
    // throws with both listeners already set.
    target.loginEditLayout = Utils.findRequiredViewAsType(source, R.id.login_edit_layout, "field 'loginEditLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginLogo = null;
    target.etPhone = null;
    target.btnNextStep = null;
    target.btnWeixinLogin = null;
    target.loginEditLayout = null;

    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    btnWeixinLoginView.setOnClickListener(null);
    btnWeixinLoginView = null;

    this.target = null;
  }
}
