/*
 * Butter Knife binding for InviteCodeActivity. The constructor finds the four views and assigns
 * them to the activity's fields. It also routes clicks on the copy button to onViewClicked. unbind
 * clears the fields, removes the click listener and drops the target.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galderio.laiyintribe.R;

public class InviteCodeActivity_ViewBinding<T extends InviteCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the activity's field so unbind can still reach the button after that field is
   * nulled.
   */
  private View btnCopyInviteCodeView;

  @UiThread
  public InviteCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.tvHasInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_has_invite_num, "field 'tvHasInviteNum'", TextView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simple_drawee_view, "field 'simpleDraweeView'", SimpleDraweeView.class);
    View view;
    // Looked up as a plain View first because it serves two purposes: it is cast into the field
    // and it receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_copy_invite_code, "field 'btnCopyInviteCode' and method 'onViewClicked'");
    target.btnCopyInviteCode = Utils.castView(view, R.id.btn_copy_invite_code, "field 'btnCopyInviteCode'", Button.class);
    btnCopyInviteCodeView = view;
    // DebouncingOnClickListener lets one click through and drops further clicks that arrive in the
    // same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInviteCode = null;
    target.tvHasInviteNum = null;
    target.simpleDraweeView = null;
    target.btnCopyInviteCode = null;

    // Removing the listener stops the button from holding a reference to the target through the
    // anonymous class.
    btnCopyInviteCodeView.setOnClickListener(null);
    btnCopyInviteCodeView = null;

    this.target = null;
  }
}
