/*
 * Looks up the password screen's views in a given root view, stores them in the activity's fields,
 * and sends clicks on the get-code text, the confirm button and the forget-password text to the
 * activity's onViewClicked along with the tapped view. The constructor does all lookups and wiring
 * at once. unbind then reverses this once: it nulls the activity's fields, removes the three
 * listeners and drops the activity reference. Both run on the main thread, and unbind may be
 * called only one time per binding.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;

public class PasswordManageActivity_ViewBinding<T extends PasswordManageActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here as well as in the activity, so unbind can still remove their
   * listeners after the activity's fields have been set to null.
   */
  private View tvGetCodeView;

  private View btnSureView;

  private View tvForgetPasswordView;

  @UiThread
  public PasswordManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the field named in its message, if
    // the id is absent from source or the view is of another class. The layout must therefore
    // contain every one of these ids with the expected types.
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.llOldPassword = Utils.findRequiredViewAsType(source, R.id.ll_old_password, "field 'llOldPassword'", LinearLayout.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.tvForgetTip = Utils.findRequiredViewAsType(source, R.id.tv_forget_tip, "field 'tvForgetTip'", TextView.class);
    target.etVerfcode = Utils.findRequiredViewAsType(source, R.id.et_verfcode, "field 'etVerfcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener ignores a further click on any debounced view until the main thread
    // has finished with the current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llForgetPassword = Utils.findRequiredViewAsType(source, R.id.ll_forget_password, "field 'llForgetPassword'", LinearLayout.class);
    target.etSurePassword = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'etSurePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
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
    // A second unbind fails here rather than calling setOnClickListener on view references that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etOldPassword = null;
    target.llOldPassword = null;
    target.etLoginPassword = null;
    target.tvForgetTip = null;
    target.etVerfcode = null;
    target.tvGetCode = null;
    target.llForgetPassword = null;
    target.etSurePassword = null;
    target.btnSure = null;
    target.tvForgetPassword = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;

    this.target = null;
  }
}
