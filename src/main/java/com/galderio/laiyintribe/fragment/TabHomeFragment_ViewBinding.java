/*
 * Wires a TabHomeFragment to its inflated layout. The constructor looks up nine views by id and
 * stores them in the fragment's fields. Four of those views also get a debounced click listener
 * that forwards to the fragment's onViewClicked. unbind reverses all of this: it nulls the
 * fragment fields, removes the four listeners and drops the target. It is meant to run exactly
 * once after construction, and a second call throws.
 */
package com.galderio.laiyintribe.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;
import com.youth.banner.Banner;

public class TabHomeFragment_ViewBinding<T extends TabHomeFragment> implements Unbinder {
  /**
   * Cleared by unbind. Its being null is how a repeated unbind call is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can still reach
   * them to remove their listeners after it has nulled the fragment's references.
   */
  private View tvHomeAnnounceView;

  private View tvImpluseWhatView;

  private View impluseNumLayoutView;

  private View inviteFriendLayoutView;

  @UiThread
  public TabHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id. The description string names
    // the field and the click method in that error.
    view = Utils.findRequiredView(source, R.id.tv_home_announce, "field 'tvHomeAnnounce' and method 'onViewClicked'");
    // castView fails with the same description if the view found is not a TextView.
    target.tvHomeAnnounce = Utils.castView(view, R.id.tv_home_announce, "field 'tvHomeAnnounce'", TextView.class);
    tvHomeAnnounceView = view;
    // The debounced listener passes the clicked view to onViewClicked. The fragment tells the four
    // clickable views apart by their ids, because all of them call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_impluse_what, "field 'tvImpluseWhat' and method 'onViewClicked'");
    target.tvImpluseWhat = Utils.castView(view, R.id.tv_impluse_what, "field 'tvImpluseWhat'", TextView.class);
    tvImpluseWhatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is not clickable, so it is bound by type in one call and no extra view field is
    // kept for it.
    target.tvImpluseNum = Utils.findRequiredViewAsType(source, R.id.tv_impluse_num, "field 'tvImpluseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.impluse_num_layout, "field 'impluseNumLayout' and method 'onViewClicked'");
    target.impluseNumLayout = Utils.castView(view, R.id.impluse_num_layout, "field 'impluseNumLayout'", RelativeLayout.class);
    impluseNumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_friend_layout, "field 'inviteFriendLayout' and method 'onViewClicked'");
    target.inviteFriendLayout = Utils.castView(view, R.id.invite_friend_layout, "field 'inviteFriendLayout'", RelativeLayout.class);
    inviteFriendLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHomeList = Utils.findRequiredViewAsType(source, R.id.rv_home_list, "field 'rvHomeList'", RecyclerView.class);
    target.layoutFactorGrouth = Utils.findRequiredViewAsType(source, R.id.layout_factor_grouth, "field 'layoutFactorGrouth'", LinearLayout.class);
    target.tabHomeBanner = Utils.findRequiredViewAsType(source, R.id.tab_home_banner, "field 'tabHomeBanner'", Banner.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Makes a second unbind fail loudly instead of dereferencing the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeAnnounce = null;
    target.tvImpluseWhat = null;
    target.tvImpluseNum = null;
    target.impluseNumLayout = null;
    target.tvInviteNum = null;
    target.inviteFriendLayout = null;
    target.rvHomeList = null;
    target.layoutFactorGrouth = null;
    target.tabHomeBanner = null;

    // Removes each listener so the views no longer hold an anonymous listener that references the
    // fragment.
    tvHomeAnnounceView.setOnClickListener(null);
    tvHomeAnnounceView = null;
    tvImpluseWhatView.setOnClickListener(null);
    tvImpluseWhatView = null;
    impluseNumLayoutView.setOnClickListener(null);
    impluseNumLayoutView = null;
    inviteFriendLayoutView.setOnClickListener(null);
    inviteFriendLayoutView = null;

    this.target = null;
  }
}
