/*
 * Binds the account settings screen onto an AccoutSetActivity. It has one display-only row showing
 * the current account, two clickable ItemShowText rows and a logout Button, and all three
 * clickable views share the onViewClicked(View) handler. Construction and unbind mirror each
 * other, and unbind is valid once per binding.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.views.ItemShowText;

public class AccoutSetActivity_ViewBinding<T extends AccoutSetActivity> implements Unbinder {
  protected T target;

  private View istAuthApproveView;

  private View istAccoutSafeView;

  private View btnAccoutLogoutView;

  @UiThread
  public AccoutSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // istCurrentAccount uses findRequiredViewAsType, which does the lookup and the type check in
    // one call because no listener needs the raw view.
    target.istCurrentAccount = Utils.findRequiredViewAsType(source, R.id.ist_current_account, "field 'istCurrentAccount'", ItemShowText.class);
    view = Utils.findRequiredView(source, R.id.ist_auth_approve, "field 'istAuthApprove' and method 'onViewClicked'");
    target.istAuthApprove = Utils.castView(view, R.id.ist_auth_approve, "field 'istAuthApprove'", ItemShowText.class);
    istAuthApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ist_accout_safe, "field 'istAccoutSafe' and method 'onViewClicked'");
    target.istAccoutSafe = Utils.castView(view, R.id.ist_accout_safe, "field 'istAccoutSafe'", ItemShowText.class);
    istAccoutSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accout_logout, "field 'btnAccoutLogout' and method 'onViewClicked'");
    // The logout view is checked against Button rather than ItemShowText, so the layout must
    // declare a Button (or subclass) at this id.
    target.btnAccoutLogout = Utils.castView(view, R.id.btn_accout_logout, "field 'btnAccoutLogout'", Button.class);
    btnAccoutLogoutView = view;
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

    // The display-only field is nulled along with the clickable ones; it has no private copy
    // because nothing is attached to it.
    target.istCurrentAccount = null;
    target.istAuthApprove = null;
    target.istAccoutSafe = null;
    target.btnAccoutLogout = null;

    istAuthApproveView.setOnClickListener(null);
    istAuthApproveView = null;
    istAccoutSafeView.setOnClickListener(null);
    istAccoutSafeView = null;
    btnAccoutLogoutView.setOnClickListener(null);
    btnAccoutLogoutView = null;

    this.target = null;
  }
}
