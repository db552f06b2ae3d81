/*
 * Connects TremorTestActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required view by id and assigns it to the matching field. For the
 * start, next-step and upload buttons it also keeps the view and installs a click listener that
 * forwards to onViewClicked. unbind reverses this by clearing the fields, removing the three
 * listeners and dropping the target, so it can only be called once.
 */
package com.galderio.laiyintribe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;

public class TremorTestActivity_ViewBinding<T extends TremorTestActivity> implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Start button view, kept so that unbind can remove its listener.
   */
  private View view2131296685;

  /**
   * Next-step button view, kept so that unbind can remove its listener.
   */
  private View view2131296570;

  /**
   * Upload button view, kept so that unbind can remove its listener.
   */
  private View view2131296805;

  @UiThread
  public TremorTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with a message that names the field.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTextView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.start_btn, "field 'startButton' and method 'onViewClicked'");
    target.startButton = Utils.castView(view, R.id.start_btn, "field 'startButton'", Button.class);
    view2131296685 = view;
    // All three buttons share onViewClicked, which chooses its action by view id; this listener
    // drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextstep_btn, "field 'nextStepButton' and method 'onViewClicked'");
    target.nextStepButton = Utils.castView(view, R.id.nextstep_btn, "field 'nextStepButton'", Button.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_btn, "field 'uploadButton' and method 'onViewClicked'");
    target.uploadButton = Utils.castView(view, R.id.upload_btn, "field 'uploadButton'", Button.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.handLeft = Utils.findRequiredViewAsType(source, R.id.hand_left, "field 'handLeft'", RadioButton.class);
    target.handRight = Utils.findRequiredViewAsType(source, R.id.hand_right, "field 'handRight'", RadioButton.class);
    target.action1 = Utils.findRequiredViewAsType(source, R.id.action1, "field 'action1'", RadioButton.class);
    target.action2 = Utils.findRequiredViewAsType(source, R.id.action2, "field 'action2'", RadioButton.class);
    target.action3 = Utils.findRequiredViewAsType(source, R.id.action3, "field 'action3'", RadioButton.class);
    target.actionImageView = Utils.findRequiredViewAsType(source, R.id.action_img, "field 'actionImageView'", ImageView.class);
    target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.countdown_tv, "field 'countDownTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of touching views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timeTextView = null;
    target.startButton = null;
    target.nextStepButton = null;
    target.uploadButton = null;
    target.handLeft = null;
    target.handRight = null;
    target.action1 = null;
    target.action2 = null;
    target.action3 = null;
    target.actionImageView = null;
    target.countDownTextView = null;

    // Removing the listeners means the buttons no longer hold a reference to the activity.
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;

    this.target = null;
  }
}
