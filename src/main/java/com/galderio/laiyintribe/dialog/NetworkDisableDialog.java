/*
 * A centred, full-width dialog with one button. The button closes the dialog and then opens the
 * system data-roaming settings screen. The context given to the constructor must be an Activity
 * because it starts that screen.
 */
package com.galderio.laiyintribe.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galderio.laiyintribe.R;

public class NetworkDisableDialog extends Dialog {
    private Activity mContext;

    @BindView(R.id.btn_check_network)
    Button btnCheckNetwork;

    public NetworkDisableDialog(Context context) {
        super(context, R.style.MyDialog);
        // Casting fails with ClassCastException for a non-Activity context.
        mContext = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.network_disable_dialog);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        param.gravity = Gravity.CENTER;
        // The width matches the parent and the height wraps the content, so the dialog spans the
        // screen width.
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(param);
        setCancelable(true);
    }


    @OnClick(R.id.btn_check_network)
    public void onViewClicked() {
        // The dialog is dismissed first and then the settings Intent is launched from the stored
        // Activity.
        dismiss();
        mContext.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
    }
}
