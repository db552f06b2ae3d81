/*
 * Account settings screen that shows the current phone number, with rows leading to the security
 * and real-name verification screens and a logout button. The phone is first read from saved
 * preferences, then replaced on each resume by the in-memory user, so a change made on the
 * security screen shows up on return. Logout asks for confirmation, calls the server logout
 * endpoint, and runs the application's local logout when the request finishes.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.dialog.UniversalDialog;
import com.galderio.laiyintribe.model.SignUpResult;
import com.galderio.laiyintribe.model.UserInfo;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.views.ItemShowText;

/**
* 账户设置
*
*/
public class AccoutSetActivity extends BaseActivity {
    @BindView(R.id.ist_current_account)
    ItemShowText istCurrentAccount;
    @BindView(R.id.ist_auth_approve)
    ItemShowText istAuthApprove;
    @BindView(R.id.ist_accout_safe)
    ItemShowText istAccoutSafe;
    @BindView(R.id.btn_accout_logout)
    Button btnAccoutLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_accout_set, true);
        initView();
    }


    private void initView() {
        setTitle(R.string.account_set);
        // Saved copy used at creation; when nothing is saved the row stays blank until onResume
        // fills it.
        UserInfo userInfo = LaiyinPrefences.getUserInfoObject(this);
        if(userInfo!=null){
            istCurrentAccount.setText(userInfo.phone);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so when both sources hold a user, the in-memory
        // phone is the one shown.
        if(LaiyinApplication.getInsatance().user!=null)
            istCurrentAccount.setText(LaiyinApplication.getInsatance().user.phone);
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, AccoutSetActivity.class);
    }


    @OnClick({R.id.ist_accout_safe, R.id.ist_auth_approve, R.id.btn_accout_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ist_accout_safe:
                Intent safeIntent = AccoutSafeActivity.getIntent(this);
                startActivity(safeIntent);
                break;
            case R.id.ist_auth_approve:
                Intent realIntent = RealAuthActivity.getIntent(this);
                startActivity(realIntent);
                break;
            case R.id.btn_accout_logout:
                // Only confirming the dialog calls logoutApi; cancel does nothing.
                UniversalDialog logoutDialog = new UniversalDialog(AccoutSetActivity.this, getResources().getString(R.string.exit_app_tip),
                        getResources().getString(R.string.exit_app_content), new UniversalDialog.ActionCallbackListenner() {
                    @Override
                    public void actionSure(boolean isChecked) {
                        logoutApi();
                    }

                    @Override
                    public void actionCancel(boolean isChecked) {

                    }
                });
                logoutDialog.show();
                break;
        }
    }

    private void logoutApi(){
        // Posts the current access token to the logout endpoint.
        HaizhiRestClient.post("laiyin/api/TribeUserInfos/logout").tag(this)
                .params("access_token", LaiyinPrefences.getAccesstoken(this))
                .execute(new WbgResponseCallback<WbgResponse<SignUpResult>>() {
                    @Override
                    public void onSuccess(WbgResponse<SignUpResult> wbgResponse) {

                    }

                    @Override
                    public void onFinish() {
                        // The local logout sits in onFinish, not in the empty onSuccess, so it
                        // does not depend on the server's reply body.
                        LaiyinApplication.getInsatance().logoutAction(AccoutSetActivity.this);
                    }
                });
    }
}
