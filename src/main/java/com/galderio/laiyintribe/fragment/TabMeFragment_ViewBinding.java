/*
 * Binds TabMeFragment's views from the layout to the fragment's fields and routes clicks on eleven
 * of them to the fragment's single onViewClicked handler. The constructor does all the lookups and
 * listener wiring in one pass. Of the thirteen bound fields, only tvUserName and tvUserCount get
 * no listener. unbind undoes both halves and may run only once per binding.
 */
package com.galderio.laiyintribe.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.views.ItemShowText;

public class TabMeFragment_ViewBinding<T extends TabMeFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these private View fields keeps the clickable view, so unbind can detach its listener
   * after the fragment's own fields are nulled; the two listener-less views have no such field.
   */
  private View tvUserWalletView;

  private View ivTipCloseView;

  private View rlNoPasswordTipView;

  private View tvFactorNumView;

  private View tvImpulseNumView;

  private View istInviteFriendView;

  private View istAccoutSetView;

  private View istAboutMeView;

  private View istCheckVersionView;

  private View tvChainWalletView;

  private View tvImproveImpulseView;

  /**
   * Must run on the UI thread, after the fragment's layout is inflated into source. A missing id
   * or a view of the wrong class stops binding with an exception whose message carries the quoted
   * description.
   */
  @UiThread
  public TabMeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view: set by findRequiredView, cast into the typed fragment
    // field, then stored in that view's own field.
    View view;
    // Plain lookups with no click handling, so they need no separate View field.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserCount = Utils.findRequiredViewAsType(source, R.id.tv_user_count, "field 'tvUserCount'", TextView.class);
    // The description names both the field and the method, so a failure message says which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.tv_user_wallet, "field 'tvUserWallet' and method 'onViewClicked'");
    target.tvUserWallet = Utils.castView(view, R.id.tv_user_wallet, "field 'tvUserWallet'", TextView.class);
    tvUserWalletView = view;
    // ButterKnife's debouncing wrapper drops a repeat click that arrives before the previous one
    // has been handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view's id; a new clickable view needs a matching case there.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tip_close, "field 'ivTipClose' and method 'onViewClicked'");
    target.ivTipClose = Utils.castView(view, R.id.iv_tip_close, "field 'ivTipClose'", ImageView.class);
    ivTipCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_no_password_tip, "field 'rlNoPasswordTip' and method 'onViewClicked'");
    target.rlNoPasswordTip = Utils.castView(view, R.id.rl_no_password_tip, "field 'rlNoPasswordTip'", RelativeLayout.class);
    rlNoPasswordTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_factor_num, "field 'tvFactorNum' and method 'onViewClicked'");
    target.tvFactorNum = Utils.castView(view, R.id.tv_factor_num, "field 'tvFactorNum'", TextView.class);
    tvFactorNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_impulse_num, "field 'tvImpulseNum' and method 'onViewClicked'");
    target.tvImpulseNum = Utils.castView(view, R.id.tv_impulse_num, "field 'tvImpulseNum'", TextView.class);
    tvImpulseNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ist_invite_friend, "field 'istInviteFriend' and method 'onViewClicked'");
    target.istInviteFriend = Utils.castView(view, R.id.ist_invite_friend, "field 'istInviteFriend'", ItemShowText.class);
    istInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ist_accout_set, "field 'istAccoutSet' and method 'onViewClicked'");
    target.istAccoutSet = Utils.castView(view, R.id.ist_accout_set, "field 'istAccoutSet'", ItemShowText.class);
    istAccoutSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ist_about_me, "field 'istAboutMe' and method 'onViewClicked'");
    target.istAboutMe = Utils.castView(view, R.id.ist_about_me, "field 'istAboutMe'", ItemShowText.class);
    istAboutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ist_check_version, "field 'istCheckVersion' and method 'onViewClicked'");
    target.istCheckVersion = Utils.castView(view, R.id.ist_check_version, "field 'istCheckVersion'", ItemShowText.class);
    istCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chain_wallet, "field 'tvChainWallet' and method 'onViewClicked'");
    target.tvChainWallet = Utils.castView(view, R.id.tv_chain_wallet, "field 'tvChainWallet'", TextView.class);
    tvChainWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_improve_impulse, "field 'tvImproveImpulse' and method 'onViewClicked'");
    target.tvImproveImpulse = Utils.castView(view, R.id.tv_improve_impulse, "field 'tvImproveImpulse'", TextView.class);
    tvImproveImpulseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the listeners below stay attached and keep
   * references to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second call fails here instead of calling
    // setOnClickListener on the view fields, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets the views be collected while the fragment instance lives
    // on, as happens after its view is destroyed.
    target.tvUserName = null;
    target.tvUserCount = null;
    target.tvUserWallet = null;
    target.ivTipClose = null;
    target.rlNoPasswordTip = null;
    target.tvFactorNum = null;
    target.tvImpulseNum = null;
    target.istInviteFriend = null;
    target.istAccoutSet = null;
    target.istAboutMe = null;
    target.istCheckVersion = null;
    target.tvChainWallet = null;
    target.tvImproveImpulse = null;

    // The listeners capture target, so clearing them breaks the view-to-fragment reference as well
    // as stopping clicks during teardown.
    tvUserWalletView.setOnClickListener(null);
    tvUserWalletView = null;
    ivTipCloseView.setOnClickListener(null);
    ivTipCloseView = null;
    rlNoPasswordTipView.setOnClickListener(null);
    rlNoPasswordTipView = null;
    tvFactorNumView.setOnClickListener(null);
    tvFactorNumView = null;
    tvImpulseNumView.setOnClickListener(null);
    tvImpulseNumView = null;
    istInviteFriendView.setOnClickListener(null);
    istInviteFriendView = null;
    istAccoutSetView.setOnClickListener(null);
    istAccoutSetView = null;
    istAboutMeView.setOnClickListener(null);
    istAboutMeView = null;
    istCheckVersionView.setOnClickListener(null);
    istCheckVersionView = null;
    tvChainWalletView.setOnClickListener(null);
    tvChainWalletView = null;
    tvImproveImpulseView.setOnClickListener(null);
    tvImproveImpulseView = null;

    this.target = null;
  }
}
