/*
 * Binds the about screen's views onto fields of an AboutActivity (or subclass) and sends clicks
 * from three ItemShowText rows to its single onViewClicked(View) handler. The constructor looks up
 * each view in source by resource id and casts it. It stores the view on the target and, for each
 * clickable row, keeps a private reference to it. unbind undoes this once: it nulls the target
 * fields, removes the listeners through the private references and then drops the target.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.views.ItemShowText;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View istAboutLaiyintribeView;

  private View istFeedbackView;

  private View istPrivateTreatyView;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // description text is what that message names. A failure here leaves nothing bound, while a
    // failure at a later lookup leaves earlier fields and listeners in place.
    view = Utils.findRequiredView(source, R.id.ist_about_laiyintribe, "field 'istAboutLaiyintribe' and method 'onViewClicked'");
    target.istAboutLaiyintribe = Utils.castView(view, R.id.ist_about_laiyintribe, "field 'istAboutLaiyintribe'", ItemShowText.class);
    istAboutLaiyintribeView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread runs
    // its re-enable post, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ist_feedback, "field 'istFeedback' and method 'onViewClicked'");
    target.istFeedback = Utils.castView(view, R.id.ist_feedback, "field 'istFeedback'", ItemShowText.class);
    istFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ist_private_treaty, "field 'istPrivateTreaty' and method 'onViewClicked'");
    target.istPrivateTreaty = Utils.castView(view, R.id.ist_private_treaty, "field 'istPrivateTreaty'", ItemShowText.class);
    istPrivateTreatyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAppVersion is only bound, not clickable, so it has no private view copy and no listener to
    // remove.
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.istAboutLaiyintribe = null;
    target.istFeedback = null;
    target.istPrivateTreaty = null;
    target.tvAppVersion = null;

    istAboutLaiyintribeView.setOnClickListener(null);
    istAboutLaiyintribeView = null;
    istFeedbackView.setOnClickListener(null);
    istFeedbackView = null;
    istPrivateTreatyView.setOnClickListener(null);
    istPrivateTreatyView = null;

    this.target = null;
  }
}
