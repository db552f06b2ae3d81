/*
 * Binds an InviteFriendActivity's tvDirectNum and tvIndirectNum TextViews and an invite Button
 * whose clicks call the target's no-argument onViewClicked(). unbind nulls the three fields,
 * removes the button listener and clears target, so it can run only once per binding.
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

import com.galderio.laiyintribe.R;

public class InviteFriendActivity_ViewBinding<T extends InviteFriendActivity> implements Unbinder {
  protected T target;

  private View btnInviteNowView;

  @UiThread
  public InviteFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvDirectNum = Utils.findRequiredViewAsType(source, R.id.tv_direct_num, "field 'tvDirectNum'", TextView.class);
    target.tvIndirectNum = Utils.findRequiredViewAsType(source, R.id.tv_indirect_num, "field 'tvIndirectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_invite_now, "field 'btnInviteNow' and method 'onViewClicked'");
    // The Button type check runs after the two TextView lookups, so a wrong type at this id throws
    // with those fields already assigned.
    target.btnInviteNow = Utils.castView(view, R.id.btn_invite_now, "field 'btnInviteNow'", Button.class);
    btnInviteNowView = view;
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

    target.tvDirectNum = null;
    target.tvIndirectNum = null;
    target.btnInviteNow = null;

    // Removing the listener drops the closure's reference to target, which the button would
    // otherwise keep.
    btnInviteNowView.setOnClickListener(null);
    btnInviteNowView = null;

    this.target = null;
  }
}
