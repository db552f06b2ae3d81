/*
 * A centred, cancelable tip dialog built from the promote_dialog layout with ButterKnife bindings.
 * The upload button passes the never-remind checkbox state to the optional callback and then
 * cancels the dialog. The underlined detail text opens a web page, using the context cast to an
 * Activity in the constructor.
 */
package com.galderio.laiyintribe.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.activity.WebActivity;
import com.galderio.laiyintribe.app.NetConstants;

public class HealthReportTipDialog extends Dialog {

    private ActionCallbackListenner mCallbackListener;
    private Activity mContext;

    @BindView(R.id.cb_never_remind)
    CheckBox cbNeverRemind;
    @BindView(R.id.btn_report_upload)
    Button btnReportUpload;
    @BindView(R.id.tv_read_detail)
    TextView tvReadDetail;


    public HealthReportTipDialog(Context context, ActionCallbackListenner callbackListenner) {
        super(context, R.style.MyDialog);
        // The cast throws ClassCastException unless the dialog is created with an Activity
        // context, which the detail link needs for navigation.
        mContext = (Activity) context;
        mCallbackListener = callbackListenner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promote_dialog);
        // Binding must follow setContentView so the annotated views exist when they are looked up.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        param.gravity = Gravity.CENTER;
        window.setAttributes(param);
        setCancelable(true);

        tvReadDetail.getPaint().setAntiAlias(true);
        // Underlines the "read detail" text so it reads as a link, keeping the anti-alias flag.
        tvReadDetail.getPaint().setFlags(tvReadDetail.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

    }

    @OnClick({R.id.btn_report_upload, R.id.tv_read_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_report_upload:
                // The callback is optional, but the dialog is cancelled either way, so one tap
                // always closes it.
                if (mCallbackListener != null) {
                    mCallbackListener.actionSure(cbNeverRemind.isChecked());
                }
                cancel();
                break;
            case R.id.tv_read_detail:
                // Builds the page address from the web base URL plus "privacy" and uses the
                // private_treaty string as the page title.
                WebActivity.navWebActivity(mContext, NetConstants.WEBBASEURL + "privacy", mContext.getResources().getString(R.string.private_treaty));
                break;
        }
    }

    /**
     * Receives true when the user ticked the never-remind box before pressing upload.
     */
    public interface ActionCallbackListenner {
        void actionSure(boolean neverRemind);

    }
}
