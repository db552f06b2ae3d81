/*
 * Binds the registration screen to the activity: a phone display; inputs for invite code,
 * verification code and user name; a check box; and four clickable controls for changing the
 * phone, registering, getting a code and the read-detail text. Clicks on those four reach the
 * activity's onViewClicked with the tapped view. unbind undoes the binding once, clearing nine
 * fields, four listeners and the activity reference.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;

public class UserRegisterActivity_ViewBinding<T extends UserRegisterActivity> implements Unbinder {
  protected T target;

  /**
   * One reference per clickable control, used only by unbind to remove its listener.
   */
  private View tvChangePhoneView;

  private View btnRegisterView;

  private View tvGetCodeView;

  private View tvReadDetailView;

  @UiThread
  public UserRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvLoginShowPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_show_phone, "field 'tvLoginShowPhone'", TextView.class);
    // A view that is both a field and a click source is found once and then cast, so the same
    // instance fills the field and gets the listener. Both steps throw IllegalStateException on a
    // missing id or a wrong class.
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "field 'tvChangePhone' and method 'onViewClicked'");
    target.tvChangePhone = Utils.castView(view, R.id.tv_change_phone, "field 'tvChangePhone'", TextView.class);
    tvChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.etVerfcode = Utils.findRequiredViewAsType(source, R.id.et_verfcode, "field 'etVerfcode'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check box gets no listener here, so its taps do not reach onViewClicked.
    target.cbNeverRemind = Utils.findRequiredViewAsType(source, R.id.cb_never_remind, "field 'cbNeverRemind'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_read_detail, "field 'tvReadDetail' and method 'onViewClicked'");
    target.tvReadDetail = Utils.castView(view, R.id.tv_read_detail, "field 'tvReadDetail'", TextView.class);
    tvReadDetailView = view;
    // Every listener in this constructor wraps the same activity method, so the view passed to it
    // is what differs between controls.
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
    // A repeated unbind throws here instead of running on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLoginShowPhone = null;
    target.tvChangePhone = null;
    target.etInviteCode = null;
    target.etVerfcode = null;
    target.etUserName = null;
    target.btnRegister = null;
    target.tvGetCode = null;
    target.cbNeverRemind = null;
    target.tvReadDetail = null;

    tvChangePhoneView.setOnClickListener(null);
    tvChangePhoneView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvReadDetailView.setOnClickListener(null);
    tvReadDetailView = null;

    this.target = null;
  }
}
