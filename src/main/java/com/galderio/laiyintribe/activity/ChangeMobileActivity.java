/*
 * Lets a signed-in user move the account to a new phone number in two steps. Requesting a code
 * first sends the number to the signup endpoint. If that returns result true, a dialog offers to
 * close the screen; otherwise a 60-second countdown starts on the get-code label and a
 * CHANGE_PHONE verification code is requested. Confirming checks the code and number and posts
 * them with the stored access token; on success it updates the phone of the in-memory user and the
 * copy in preferences, then closes. The single countdown timer is shared by the code request paths
 * and stopped in onDestroy.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.Api;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.dialog.UniversalDialog;
import com.galderio.laiyintribe.model.GetVerfCodeResult;
import com.galderio.laiyintribe.model.SignUpResult;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.utils.StringUtils;

public class ChangeMobileActivity extends BaseActivity {

    @BindView(R.id.et_new_mobile)
    EditText etNewMobile;
    @BindView(R.id.et_verfcode)
    EditText etVerfcode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate, since setContentLayout fills the base container and binds
        // the @BindView fields above; true adds the toolbar back button.
        setContentLayout(R.layout.activity_change_mobile, true);
        initView();
    }

    private void initView() {
        setTitle(R.string.change_mobile_title);
    }

    public static Intent getIntent(Context context) {
        // No extras are added; the screen needs no input from its caller.
        Intent intent = new Intent(context, ChangeMobileActivity.class);
        return intent;
    }

    @OnClick({R.id.tv_get_code, R.id.tv_forget_password, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Only emptiness is checked here; the 11-character minimum applies only to the
                // confirm button.
                String phone = etNewMobile.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToastRes(R.string.input_new_mobile_tip);
                    break;
                }
                userSignUp(phone);
                break;
            case R.id.tv_forget_password:
                // Opens PasswordManageActivity with the argument 2, using the slide transition
                // from BaseActivity.startActivity.
                Intent intent = PasswordManageActivity.getIntent(this, 2);
                startActivity(intent);
                break;
            case R.id.btn_sure:
                String newMobile = etNewMobile.getText().toString();
                String verfCode = etVerfcode.getText().toString();
                // The code is checked before the number, so with both empty the user sees the code
                // prompt; a 10-character number is then rejected by the length rule.
                if (TextUtils.isEmpty(verfCode)) {
                    showToastRes(R.string.input_verfcode_tip);
                    break;
                }
                if (TextUtils.isEmpty(newMobile) || newMobile.length() < 11) {
                    showToastRes(R.string.input_phone_tip);
                    break;
                }
                changeMobile(newMobile, verfCode);
                break;
        }
    }

    /**
     * 注册用户,如果用户存在给用户提示
     */
    private void userSignUp(final String phone) {
        // This progress dialog covers only the signup check, and its onFinish dismisses it.
        showDialog();
        HaizhiRestClient.get("laiyin/api/TribeUserInfos/signup")
                .tag(this)
                .params("phone", phone)
                .execute(new WbgResponseCallback<WbgResponse<SignUpResult>>() {
                    @Override
                    public void onSuccess(WbgResponse<SignUpResult> response) {
                        SignUpResult signUpResult = response.body;
                        // A null body or a result of false counts as a free number and moves on to
                        // the code request.
                        if (signUpResult != null && signUpResult.result) {
                            UniversalDialog setDialog = new UniversalDialog(ChangeMobileActivity.this, "",
                                    getResources().getString(R.string.change_mobile_bind_tip),
                                    getResources().getString(R.string.change_mobile_bind_sure),
                                    getResources().getString(R.string.change_mobile_bind_cancel), new UniversalDialog.ActionCallbackListenner() {
                                @Override
                                public void actionSure(boolean isChecked) {
                                    // Confirming the dialog returns result code 400 to the caller;
                                    // cancelling keeps the screen open and starts no countdown.
                                    setResult(400);
                                    finish();
                                }

                                @Override
                                public void actionCancel(boolean isChecked) {
                                }
                            });
                            setDialog.show();
                        } else {
                            if (timer != null) {
                                // The countdown starts before the code request returns, so the
                                // label is disabled at once; getVerfCode stops it again if that
                                // request errors.
                                timer.start();
                            }
                            getVerfCode(phone);
                        }
                    }

                    @Override
                    public void onFinish() {
                        dismissDialog();
                    }
                });

    }

    /**
     * 获取验证码
     */
    private void getVerfCode(final String phone) {
        // Sent with the CHANGE_PHONE type and this activity as context; no progress dialog is
        // shown for this request.
        Api.getInstance().getUserApi().getVerfCodeWithToken(this, phone, "CHANGE_PHONE",
                new WbgResponseCallback<WbgResponse<GetVerfCodeResult>>() {
                    @Override
                    public void onSuccess(WbgResponse<GetVerfCodeResult> response) {
                        if (response.ok) {
                            if (timer != null) {
                                // start is called again here, which counts the end time from this
                                // moment.
                                timer.start();
                            }
                        } else {
                            // A response that is not ok only shows its message, and the countdown
                            // keeps running.
                            showToastStr(response.message);
                        }
                    }

                    @Override
                    public void onError(String errCode, String errorMsg) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            showToastStr(errorMsg);
                        }
                        // No code was sent, so the countdown the signup check started ends now.
                        if (timer != null) {
                            timer.cancel();
                            // cancel does not call onFinish, so it is called here directly to
                            // enable the label again and restore its text.
                            timer.onFinish();
                        }
                        super.onError(errCode, errorMsg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 更改手机号
     */
    private void changeMobile(final String newphone, String verfCode) {
        showDialog();
        HaizhiRestClient.post("laiyin/api/TribeUserInfos/changePhone")
                .tag(this)
                .params("newPhone", newphone)
                .params("verfCode", verfCode)
                .params("access_token", LaiyinPrefences.getAccesstoken(this))
                .execute(new WbgResponseCallback<WbgResponse<GetVerfCodeResult>>() {
                    @Override
                    public void onSuccess(WbgResponse<GetVerfCodeResult> response) {
                        if (response.ok) {
                            showToastRes(R.string.change_mobile_success);
                            // The in-memory user gets the value StringUtils.encryptPhone returns,
                            // and the same user object is then written to preferences so both
                            // copies match.
                            LaiyinApplication.getInsatance().user.phone = StringUtils.encryptPhone(newphone);
                            LaiyinPrefences.setUserInfoObject(ChangeMobileActivity.this, LaiyinApplication.getInsatance().user);
                            finish();
                        } else {
                            showToastStr(response.message);
                        }
                    }

                    @Override
                    public void onError(String errCode, String errorMsg) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            showToastStr(errorMsg);
                        }
                        super.onError(errCode, errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        dismissDialog();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Cancelled and set to null before super.onDestroy, so no tick reaches views of a
        // destroyed activity and the null checks elsewhere skip it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Set when the instance is built, before onCreate, so it is not null until onDestroy; it runs
     * 60 seconds with one-second ticks.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // The isFinishing checks keep updates off a screen that is closing.
            if (!isFinishing()) {
                tvGetCode.setEnabled(false);
                tvGetCode.setTextColor(getResources().getColor(R.color.text_disenable_color));
                // Remaining seconds use integer division: with 59,400 ms left the label shows 59.
                tvGetCode.setText(getString(R.string.reget_code_count_down, String.valueOf(millisUntilFinished / 1000)));
            }
        }

        @Override
        public void onFinish() {
            if (!isFinishing()) {
                tvGetCode.setEnabled(true);
                // Restores the enabled state, normal colour and reget text both when the countdown
                // runs out and when getVerfCode ends it early.
                tvGetCode.setTextColor(getResources().getColor(R.color.text_office_color));
                tvGetCode.setText(R.string.reget_code);
            }
        }
    };
}
