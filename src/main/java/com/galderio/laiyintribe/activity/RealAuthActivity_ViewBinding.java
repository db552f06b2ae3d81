/*
 * Binds the real-name screen's two layouts, two display rows and two input rows to the activity,
 * and wires the submit button to the activity's no-argument onViewClicked. The constructor fills
 * every field in one pass. unbind clears them, removes the one listener and drops the activity,
 * after which a second unbind throws IllegalStateException.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.views.ItemEditText;
import com.galderio.laiyintribe.views.ItemShowText;

public class RealAuthActivity_ViewBinding<T extends RealAuthActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the submit listener regardless of the activity's btnSubmit field,
   * which it nulls first.
   */
  private View btnSubmitView;

  @UiThread
  public RealAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.istUserName = Utils.findRequiredViewAsType(source, R.id.ist_user_name, "field 'istUserName'", ItemShowText.class);
    target.istUserSignNum = Utils.findRequiredViewAsType(source, R.id.ist_user_sign_num, "field 'istUserSignNum'", ItemShowText.class);
    target.ietUserName = Utils.findRequiredViewAsType(source, R.id.iet_user_name, "field 'ietUserName'", ItemEditText.class);
    target.ietUserSignNum = Utils.findRequiredViewAsType(source, R.id.iet_user_sign_num, "field 'ietUserSignNum'", ItemEditText.class);
    // The lookup and the cast are split so the same view both fills btnSubmit and receives the
    // listener. Either step throws if the id is missing or the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not forwarded, since submit is the only control routed to this
        // method.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llEdit = null;
    target.llShow = null;
    target.istUserName = null;
    target.istUserSignNum = null;
    target.ietUserName = null;
    target.ietUserSignNum = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
