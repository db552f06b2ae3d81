/*
 * A configurable confirm dialog. The three constructors store a title, content, optional button
 * labels, a never-remind flag and a required listener. onCreate applies each non-empty value to
 * the update_manage_dialog layout and otherwise leaves the layout's defaults. Either button
 * dismisses the dialog and then reports the checkbox state to the matching listener method. The
 * dialog cannot be closed by touching outside it, so the user has to pick a button.
 */
package com.galderio.laiyintribe.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galderio.laiyintribe.R;

public class UniversalDialog extends Dialog implements View.OnClickListener {

    private ActionCallbackListenner listenner;
    private Activity mContext;
    private TextView tipText, contentText;
    private CheckBox neverRemindCheckBox;
    private Button sureButton, cancelButton;
    private String content = "";
    private String tip = "";
    private String sureText;
    private String cancelText;
    private boolean showNeverRemind;

    /**
     * Leaves the button labels null and the never-remind box hidden, so the layout's own button
     * text is used.
     */
    public UniversalDialog(Context context, String tip, String content,ActionCallbackListenner listenner) {
        super(context, R.style.MyDialog);
        mContext = (Activity) context;
        this.content = content;
        this.tip = tip;
        this.listenner = listenner;
    }

    /**
     * Sets custom labels; the never-remind flag stays false.
     */
    public UniversalDialog(Context context, String tip, String content, String sureText, String cancelText, ActionCallbackListenner listenner) {
        super(context, R.style.MyDialog);
        mContext = (Activity) context;
        this.content = content;
        this.tip = tip;
        this.listenner = listenner;
        this.sureText = sureText;
        this.cancelText = cancelText;
    }



    /**
     * The only constructor that can show the never-remind checkbox.
     */
    public UniversalDialog(Context context, String tip, String content, String sureText, String cancelText, boolean showNeverRemind, ActionCallbackListenner listenner) {
        super(context, R.style.MyDialog);
        mContext = (Activity) context;
        this.content = content;
        this.tip = tip;
        this.showNeverRemind = showNeverRemind;
        this.listenner = listenner;
        this.sureText = sureText;
        this.cancelText = cancelText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside does not close the dialog, so closing goes through the buttons or the
        // back key.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.update_manage_dialog);
        tipText = (TextView) findViewById(R.id.dialog_title);
        contentText = (TextView) findViewById(R.id.dialog_content);
        neverRemindCheckBox = (CheckBox) findViewById(R.id.cb_never_remind);
        cancelButton = (Button) findViewById(R.id.dialog_btn_cancel);
        sureButton = (Button) findViewById(R.id.dialog_btn_sure);
        // The title view is set and made visible only for a non-empty tip; null and "" both count
        // as empty.
        if (!TextUtils.isEmpty(tip)) {
            tipText.setText(tip);
            tipText.setVisibility(View.VISIBLE);
        }
        // Empty content leaves the layout's text in place.
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
        // The checkbox is shown only when requested, but it is read on every click, so a hidden
        // box reports its unchanged checked state.
        if (showNeverRemind) {
            neverRemindCheckBox.setVisibility(View.VISIBLE);
        }

        // A null or empty label keeps the layout's default text.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }

        if (!TextUtils.isEmpty(sureText)) {
            sureButton.setText(sureText);
        }
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch dismisses first and then calls the listener. No null check is made, so the
        // listener must be supplied.
        switch (v.getId()) {
            case R.id.dialog_btn_cancel:
                dismiss();
                listenner.actionCancel(neverRemindCheckBox.isChecked());
                break;
            case R.id.dialog_btn_sure:
                dismiss();
                listenner.actionSure(neverRemindCheckBox.isChecked());
                break;
        }
    }

    /**
     * Both methods receive the checkbox state at the moment of the click.
     */
    public interface ActionCallbackListenner {
        void actionSure(boolean neverRemind);
        void actionCancel(boolean neverRemind);
    }
}
