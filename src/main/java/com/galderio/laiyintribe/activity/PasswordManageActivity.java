/*
 * Runs one screen for four password tasks chosen by the "pageType" extra, which defaults to 0 when
 * absent: setting a first password, setting one with a skip menu, changing it with the old
 * password, or resetting it with an SMS code. onCreate reads pageType and an optional phone.
 * initView hides the input groups the task does not use and, for a reset, requests a code and
 * starts a 60-second resend countdown. The confirm button validates the new password in
 * onViewClicked, then submitPassword routes to one of four request methods by pageType and, for
 * resets, by whether phone is set.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.Api;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.laiyintribe.model.GetVerfCodeResult;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.utils.PswEntry;
import com.galderio.laiyintribe.utils.StringUtils;

public class PasswordManageActivity extends BaseActivity {


    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.ll_old_password)
    LinearLayout llOldPassword;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.tv_forget_tip)
    TextView tvForgetTip;
    @BindView(R.id.et_verfcode)
    EditText etVerfcode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ll_forget_password)
    LinearLayout llForgetPassword;
    @BindView(R.id.et_sure_password)
    EditText etSurePassword;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    /**
     * pageType chooses the layout, title, menu and the endpoint submitPassword calls. phone, when
     * present, switches both the code request and the reset from the access-token endpoints to the
     * phone ones.
     */
    private int pageType;
    /**
     * Only page type 2 creates the timer; on the other pages it stays null, which the code-request
     * callbacks and onDestroy check before using it.
     */
    private CountDownTimer timer;
    private String phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_password_manage, true);
        pageType = getIntent().getIntExtra("pageType", 0);
        phone = getIntent().getStringExtra("phone");
        initView();
    }

    /**
     * Page types: 0 set password, 3 set password and enter, 1 update password, 2 forgotten password.
     */
    private void initView() {

        // A logged-in user's phone is shown as stored, and only a phone from the extra is masked;
        // with neither, the tip keeps its layout text.
        if (LaiyinApplication.getInsatance().user != null) {
            tvForgetTip.setText(getString(R.string.forget_password_tip, LaiyinApplication.getInsatance().user.phone));
        } else if (!TextUtils.isEmpty(phone)) {
            // The regex keeps the first three and last four of eleven digits, so 12345678901
            // becomes 123****8901; a phone that does not match the pattern is shown unchanged.
            tvForgetTip.setText(getString(R.string.forget_password_tip, phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")));
        }
        // Types 0 and 3 hide both the old-password and the code groups and differ only in button
        // text and the skip menu. Type 1 keeps the old-password group and type 2 keeps the code
        // group, while any other value leaves every view as laid out.
        switch (pageType) {
            case 0:
                setTitle(R.string.set_login_password);
                llForgetPassword.setVisibility(View.GONE);
                llOldPassword.setVisibility(View.GONE);
                break;
            case 3:
                setTitle(R.string.set_login_password);
                llForgetPassword.setVisibility(View.GONE);
                llOldPassword.setVisibility(View.GONE);
                btnSure.setText(R.string.sure_and_enter);
                break;
            case 1:
                setTitle(R.string.update_login_password);
                llForgetPassword.setVisibility(View.GONE);
                break;
            case 2:
                setTitle(R.string.forget_password);
                llOldPassword.setVisibility(View.GONE);
                // timer.start() below begins the countdown at once, before the server answers. A
                // later ok answer calls start() again when timer is set, which restarts the
                // countdown from 60 seconds.
                getVerfCode();
                // Ticks every 1000 ms for 60000 ms, and millisUntilFinished / 1000 truncates, so
                // 45300 ms left shows 45. The isFinishing checks stop the view updates once the
                // screen is closing.
                timer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isFinishing()) {
                            tvGetCode.setEnabled(false);
                            tvGetCode.setTextColor(getResources().getColor(R.color.text_disenable_color));
                            tvGetCode.setText(getString(R.string.reget_code_count_down, String.valueOf(millisUntilFinished / 1000)));
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (!isFinishing()) {
                            tvGetCode.setEnabled(true);
                            tvGetCode.setTextColor(getResources().getColor(R.color.text_office_color));
                            tvGetCode.setText(R.string.reget_code);
                        }
                    }
                };
                timer.start();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // The forgotten-password countdown stops with the screen, so it holds no closed views.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Carries no phone, so a reset opened this way uses the access-token endpoints for both the
     * code and the new password.
     */
    public static Intent getIntent(Context context, int pageType) {
        Intent intent = new Intent(context, PasswordManageActivity.class);
        intent.putExtra("pageType", pageType);
        return intent;
    }
    public static Intent getIntent(Context context, int pageType, String phone) {
        Intent intent = new Intent(context, PasswordManageActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("phone", phone);
        return intent;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only page type 3 gets the skip item. Choosing it finishes without setting a password and
        // without the 200 result that setLoginPassword sets.
        if(pageType==3){
            getMenuInflater().inflate(R.menu.menu_skip,menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(pageType==3){
            if (item.getItemId() == R.id.page_skip) {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_sure, R.id.tv_forget_password, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getVerfCode();
                break;
            case R.id.btn_sure:
                // Fields in hidden groups are still read and passed along, and each request method
                // uses only the values its page needs.
                String oldPassword = etOldPassword.getText().toString();
                String newPassword = etLoginPassword.getText().toString();
                String verfOrePassword = etVerfcode.getText().toString();
                String surePassword = etSurePassword.getText().toString();
                // The checks run in this order: empty, then StringUtils.regexLoginPassword, then
                // equality with the confirmation. Each check stops at the first failure with its
                // own toast, and the old password and the code are checked later in updatePassword
                // and the reset methods.
                if (TextUtils.isEmpty(newPassword)) {
                    showToastRes(R.string.password_empty_tip);
                    return;
                }
                boolean passwordValid = StringUtils.regexLoginPassword(newPassword);
                if (!passwordValid) {
                    showToastRes(R.string.password_error_tip);
                    return;
                }
                if (!newPassword.equals(surePassword)) {
                    showToastRes(R.string.password_not_same_tip);
                    return;
                }
                submitPassword(newPassword, verfOrePassword, oldPassword);
                break;
            case R.id.tv_forget_password:
                // Reopens this activity as type 2 without a phone, so the reset goes by access
                // token, and closes the current page.
                Intent intent = PasswordManageActivity.getIntent(this, 2);
                startActivity(intent);
                finish();
                break;
        }
    }


    private void submitPassword(String newPassword, String verfOrePassword, String oldPassword) {
        // A pageType outside 0 to 3 sends nothing and shows no message.
        if (pageType == 0 || pageType == 3) {
            setLoginPassword(newPassword);
        } else if (pageType == 1) {
            updatePassword(newPassword, oldPassword);
        } else if (pageType == 2) {
            if(TextUtils.isEmpty(phone)){
                resetUserLoginPassword(newPassword,verfOrePassword);
            }else{
                resetPhoneLoginPassword(phone,newPassword,verfOrePassword);

            }

        }
    }


    /**
     * Sends only the encrypted new password and the access token. On success it records in
     * LaiyinPrefences that a password is set and finishes with result code 200 for the caller; a
     * non-ok response shows the server message and keeps the screen open.
     */
    private void setLoginPassword(String newPassword) {
        showDialog();
        final String newPswStr = PswEntry.encrypt(NetConstants.PswKey, newPassword);
        HaizhiRestClient.post("laiyin/api/TribeUserInfos/setPassword")
                .tag(this)
                .params("newPassword", newPswStr)
                .params("access_token", LaiyinPrefences.getAccesstoken(this))
                .execute(new WbgResponseCallback<WbgResponse<GetVerfCodeResult>>() {
                    @Override
                    public void onSuccess(WbgResponse<GetVerfCodeResult> response) {
                        if (response.ok) {
                            showToastRes(R.string.password_set_success);
                            LaiyinPrefences.setPasswordSetting(PasswordManageActivity.this, true);
                            setResult(200);
                            finish();
                        } else {
                            showToastStr(response.message);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            showToastStr(msg);
                        }
                        super.onError(errorCode, msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissDialog();
                    }
                });


    }

    /**
     * The old password is required only here. Both passwords are encrypted with the same key and
     * sent to the same setPassword endpoint as setLoginPassword, with oldPassword added. The empty
     * check runs before showDialog, so no dialog opens for a rejected input.
     */
    private void updatePassword(String newPassword, String oldPassword) {
        if (TextUtils.isEmpty(oldPassword)) {
            showToastRes(R.string.input_old_login_password_tip);
            return;
        }
        final String oldPassworsStr = PswEntry.encrypt(NetConstants.PswKey, oldPassword);
        final String newPswStr = PswEntry.encrypt(NetConstants.PswKey, newPassword);
        showDialog();
        HaizhiRestClient.post("laiyin/api/TribeUserInfos/setPassword")
                .tag(this)
                .params("newPassword", newPswStr)
                .params("oldPassword", oldPassworsStr)
                .params("access_token", LaiyinPrefences.getAccesstoken(this))
                .execute(new WbgResponseCallback<WbgResponse<GetVerfCodeResult>>() {
                    @Override
                    public void onSuccess(WbgResponse<GetVerfCodeResult> response) {
                        if (response.ok) {
                            showToastRes(R.string.password_update_success);
                            finish();
                        } else {
                            showToastStr(response.message);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            showToastStr(msg);
                        }
                        super.onError(errorCode, msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissDialog();
                    }
                });


    }

    /**
     * Resets by phone and SMS code without sending an access token. An empty code stops the call
     * before the dialog opens, and success shows the update toast and finishes.
     */
    private void resetPhoneLoginPassword(String phone,String newPassword, String verfOrePassword) {
        if (TextUtils.isEmpty(verfOrePassword)) {
            showToastRes(R.string.input_verfcode_tip);
            return;
        }
        showDialog();
        final String newPswStr = PswEntry.encrypt(NetConstants.PswKey, newPassword);
        HaizhiRestClient.post("laiyin/api/TribeUserInfos/resetPassword")
                .tag(this)
                .params("newPassword", newPswStr)
                .params("verfCode", verfOrePassword)
                .params("phone", phone)
                .execute(new WbgResponseCallback<WbgResponse<GetVerfCodeResult>>() {
                    @Override
                    public void onSuccess(WbgResponse<GetVerfCodeResult> response) {
                        if (response.ok) {
                            showToastRes(R.string.password_update_success);
                            finish();
                        } else {
                            showToastStr(response.message);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            showToastStr(msg);
                        }
                        super.onError(errorCode, msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Follows the same flow as resetPhoneLoginPassword, but identifies the account by the stored
     * access token instead of a phone, at the forgotPasswordByUserId endpoint.
     */
    private void resetUserLoginPassword(String newPassword, String verfOrePassword) {
        if (TextUtils.isEmpty(verfOrePassword)) {
            showToastRes(R.string.input_verfcode_tip);
            return;
        }
        showDialog();
        final String newPswStr = PswEntry.encrypt(NetConstants.PswKey, newPassword);
        HaizhiRestClient.post("laiyin/api/TribeUserInfos/forgotPasswordByUserId")
                .tag(this)
                .params("newPassword", newPswStr)
                .params("verfCode", verfOrePassword)
                .params("access_token", LaiyinPrefences.getAccesstoken(this))
                .execute(new WbgResponseCallback<WbgResponse<GetVerfCodeResult>>() {
                    @Override
                    public void onSuccess(WbgResponse<GetVerfCodeResult> response) {
                        if (response.ok) {
                            showToastRes(R.string.password_update_success);
                            finish();
                        } else {
                            showToastStr(response.message);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            showToastStr(msg);
                        }
                        super.onError(errorCode, msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissDialog();
                    }
                });
    }


    /**
     * Chooses the code channel the same way submitPassword chooses the reset for type 2: a phone
     * sends the code to that number, and otherwise the account behind the access token is used.
     */
    private void getVerfCode() {
        if(TextUtils.isEmpty(phone)){
            getUserVerfCode();
        }else{
            getPhoneVerfCode();
        }

    }

    /**
     * Both code requests restart the countdown only on an ok response, and an error leaves the
     * timer running from its last start. onFinish is empty because these requests open no dialog.
     */
    private void getPhoneVerfCode() {
        Api.getInstance()
                .getUserApi()
                .getVerfCode(this, phone, "SET_LOGIN_PASSWORD", new WbgResponseCallback<WbgResponse<GetVerfCodeResult>>() {
                    @Override
                    public void onSuccess(WbgResponse<GetVerfCodeResult> response) {
                        if (response.ok) {
                            if (timer != null) {
                                timer.start();
                            }
                        } else {
                            showToastStr(response.message);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            showToastStr(msg);
                        }
                        super.onError(errorCode, msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Sends the access token with the SET_LOGIN_PASSWORD code type, the same type getPhoneVerfCode
     * passes through the user API.
     */
    private void getUserVerfCode() {
        HaizhiRestClient.post("laiyin/api/TribeUserInfos/sendMessageByUserId")
                .tag(this)
                .params("access_token", LaiyinPrefences.getAccesstoken(this))
                .params("verfCodeType", "SET_LOGIN_PASSWORD")
                .execute(new WbgResponseCallback<WbgResponse<GetVerfCodeResult>>() {
                    @Override
                    public void onSuccess(WbgResponse<GetVerfCodeResult> response) {
                        if (response.ok) {
                            if (timer != null) {
                                timer.start();
                            }
                        } else {
                            showToastStr(response.message);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            showToastStr(msg);
                        }
                        super.onError(errorCode, msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
