/*
 * Binds a FeedbackActivity's etContent and etFeedbackContact inputs, the tvEnterCount TextView,
 * and a submit Button whose clicks go to the target's no-argument onViewClicked(). Only the button
 * gets a listener, so unbind removes one listener after nulling the four fields.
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

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View btnFeedbackSubmitView;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The three plain views are bound first; a missing id among them throws before the submit
    // button is found or wired.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etFeedbackContact = Utils.findRequiredViewAsType(source, R.id.et_feedback_contact, "field 'etFeedbackContact'", EditText.class);
    target.tvEnterCount = Utils.findRequiredViewAsType(source, R.id.tv_enter_count, "field 'tvEnterCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback_submit, "field 'btnFeedbackSubmit' and method 'onViewClicked'");
    target.btnFeedbackSubmit = Utils.castView(view, R.id.btn_feedback_submit, "field 'btnFeedbackSubmit'", Button.class);
    btnFeedbackSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, so the target handler cannot tell what was clicked. That works
        // while the submit button is the only wired view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.etFeedbackContact = null;
    target.tvEnterCount = null;
    target.btnFeedbackSubmit = null;

    btnFeedbackSubmitView.setOnClickListener(null);
    btnFeedbackSubmitView = null;

    this.target = null;
  }
}
