/*
 * Shows a centred two-button confirmation dialog with an optional title and a never-remind check
 * box, built from R.layout.update_manage_dialog. The constructors only store the texts and the
 * callback. onCreate inflates the layout, fills the views and routes both buttons to onClick,
 * which dismisses the dialog and passes the check box state to ActionCallbackListenner. Every
 * constructor casts the context to Activity, so a non-Activity context throws ClassCastException
 * at construction.
 */
package com.galderio.laiyintribe.weex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galderio.laiyintribe.R;

/**
 *自定义dialog
 */
public class ActionChoiceDialog extends Dialog implements android.view.View.OnClickListener {
    private TextView contentText;
    private TextView tipText;
    private CheckBox neverRemindCheckBox;
    private ActionCallbackListenner listenner;
    private Activity mContext;
    private Button cancelButton;
    private Button sureButton;
    /**
     * With these empty defaults onCreate keeps the layout's own text for the content and leaves
     * the title view's visibility as the layout sets it.
     */
    private String content = "";
    private String tip="";
    /**
     * These have no default. The constructors without message arguments leave them null, and
     * onCreate hands them to setText unchanged.
     */
    private String sureText;
    private String cancelText;

    public ActionChoiceDialog(Context context) {
        super(context, R.style.MyDialog);
        mContext = (Activity) context;
    }

    /**
     * Unlike the tip constructor, this one uses the default dialog theme rather than
     * R.style.MyDialog and sets no title text.
     */
    public ActionChoiceDialog(Context context,String message,String sureText,String cannelText,ActionCallbackListenner listenner) {
        super(context);
        mContext = (Activity) context;
        content=message;
        this.sureText=sureText;
        this.cancelText=cannelText;
        this.listenner=listenner;
    }
    public ActionChoiceDialog(Context context,String tip,String message,String sureText,String cannelText,ActionCallbackListenner listenner) {
        super(context,R.style.MyDialog);
        mContext = (Activity) context;
        content=message;
        this.tip=tip;
        this.sureText=sureText;
        this.cancelText=cannelText;
        this.listenner=listenner;
    }
    /**
     * Sets no texts and no listener, so either button only dismisses the dialog.
     */
    public ActionChoiceDialog(Context context, boolean cancelable,
                              DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside does not close the dialog. It ends through a button or a back-key
        // cancel, and a cancel calls neither callback.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.update_manage_dialog);
        Window dialogWindow = this.getWindow();
        // Passing 0 means no animation resource, so the dialog appears without a transition.
        dialogWindow.setWindowAnimations(0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        contentText = (TextView) findViewById(R.id.dialog_content);
        // The title view is made visible only when tip is non-empty; otherwise it keeps the
        // visibility set in the layout.
        tipText = (TextView) findViewById(R.id.dialog_title);
        if(!TextUtils.isEmpty(content)){
            contentText.setText(content);
        }
        if (!TextUtils.isEmpty(tip)) {
            tipText.setText(tip);
            tipText.setVisibility(View.VISIBLE);
        }
        neverRemindCheckBox = (CheckBox) findViewById(R.id.cb_never_remind);
        cancelButton = (Button) findViewById(R.id.dialog_btn_cancel);
        cancelButton.setText(cancelText);
        cancelButton.setOnClickListener(this);
        sureButton = (Button) findViewById(R.id.dialog_btn_sure);
        sureButton.setText(sureText);
        sureButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_btn_cancel:
                // The dialog is dismissed before the listener runs. The listener gets the check
                // box state as read at the moment of the click. Only the message constructors
                // set a listener; without one the dialog just closes.
                dismiss();
                if (listenner != null) {
                    listenner.actionCancel(neverRemindCheckBox.isChecked());
                }
                break;
            case R.id.dialog_btn_sure:
                dismiss();
                if (listenner != null) {
                    listenner.actionSure(neverRemindCheckBox.isChecked());
                }
                break;
            default:
                break;
        }
    }


    /**
     * Both callbacks receive whether the never-remind box was checked when the button was pressed;
     * the dialog itself stores nothing about that choice.
     */
    public interface ActionCallbackListenner {

        void actionCancel(boolean neverRemind);

        void actionSure(boolean neverRemind);
    }
}
