/*
 * Logs in with a phone number and an SMS verification code. When opened through
 * showActivityFromWX, it instead binds the phone to a WeChat login code. The phone comes from the
 * intent, and a code is requested as soon as the screen is created, using type LOGIN or
 * BIND_WEIXIN by mode. A 60-second countdown locks the resend link. The login button sends phone
 * and code either to wxBindPhone with the WeChat code or to the login endpoint. On success both
 * paths hand the user to UserManager and open MainActivity. onDestroy cancels the timer, and the
 * callbacks check it for null.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taobao.weex.appfram.storage.WXStorageModule;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.Api;
import com.galderio.laiyintribe.app.UserManager;
import com.galderio.laiyintribe.model.GetVerfCodeResult;
import com.galderio.laiyintribe.model.UserInfo;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;

public class UserLoginActivity extends BaseActivity {

    private static final String INTENT_PHONE = "intent_phone";
    private static final String INTENT_TYPE = "intent_type";
    private static final String INTENT_WXCODE = "intent_wxcode";
    /**
     * Mode value put in INTENT_TYPE by showActivityFromWX. Since getIntExtra defaults to 0, any
     * other launch is plain login.
     */
    private static final int TYPE_WX = 101;
    @BindView(R.id.tv_login_show_phone)
    TextView tvLoginShowPhone;
    @BindView(R.id.tv_change_phone)
    TextView tvChangePhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_code_tip)
    TextView tvCodeTip;
    @BindView(R.id.et_verfcode)
    EditText etVerfcode;
    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;
    @BindView(R.id.btn_login)
    Button btnLogin;
    private String phone;
    private int intentType;
    /**
     * Read from the literal "passwordSetting" key, the same key getIntent writes.
     */
    private boolean passwordSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_login, true);
        initView();
        initData();
    }

    private void initView() {
        intentType = getIntent().getIntExtra(INTENT_TYPE, 0);
        if (intentType == TYPE_WX) {
            // The WeChat bind flow hides password login. initData runs after this and shows it
            // again if passwordSetting is true, but showActivityFromWX puts no such extra, so it
            // stays false there.
            tvPasswordLogin.setVisibility(View.GONE);
            setTitle(R.string.bind_phone);
        } else {
            setTitle(R.string.btn_login);
        }
        etVerfcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the code tip once the user edits the code. INVISIBLE keeps its space so
                // the layout does not jump.
                if (tvCodeTip.getVisibility() == View.VISIBLE) {
                    tvCodeTip.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void initData() {
        phone = getIntent().getStringExtra(INTENT_PHONE);
        passwordSetting = getIntent().getBooleanExtra("passwordSetting", false);
        if (passwordSetting) {
            tvPasswordLogin.setVisibility(View.VISIBLE);
        }
        tvLoginShowPhone.setText(getString(R.string.tv_phone_change_pre, phone));
        // Requests a code right away, so opening the screen sends an SMS to the passed phone.
        getVerfCode(phone);
    }

    public static Intent getIntent(Context context, String phone, boolean passwordSetting) {
        Intent intent = new Intent(context, UserLoginActivity.class);
        intent.putExtra(INTENT_PHONE, phone);
        intent.putExtra("passwordSetting", passwordSetting);
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the menu has no items from this screen.
        return true;
    }


    /**
     * Counts down 60 seconds in 1-second ticks. It is started when the activity object is built
     * and started again after each successful code request. A tick with 59500 ms left shows "59",
     * since the division drops the remainder.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks can arrive while the activity is closing, so the views are updated only when
            // it is not finishing.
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
    }.start();

    private void getVerfCode(String phone) {
        String verfCodeType = "LOGIN";
        // The server is told which use the code is for; the WeChat flow asks for BIND_WEIXIN.
        if (intentType == TYPE_WX) {
            verfCodeType = "BIND_WEIXIN";
        }
        Api.getInstance().getUserApi().
                getVerfCode(this, phone, verfCodeType, new WbgResponseCallback<WbgResponse<GetVerfCodeResult>>() {
                    @Override
                    public void onSuccess(WbgResponse<GetVerfCodeResult> response) {
                        if (response.ok) {
                            // onDestroy sets timer to null, so a reply that arrives after destroy
                            // skips the countdown.
                            if (timer != null) {
                                timer.start();
                            }
                        } else {
                            // A reply that is not ok shows the server's message and leaves the
                            // resend link enabled.
                            showToastStr(response.message);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError(String status, String errorMsg) {
                        // A toast is shown only for a non-empty message, and the base handler
                        // still runs.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            showToastStr(errorMsg);
                        }
                        super.onError(status, errorMsg);
                    }
                });
    }

    @OnClick({R.id.tv_change_phone, R.id.tv_get_code, R.id.tv_password_login, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_phone:
                // Closes this screen so another number can be entered elsewhere.
                finish();
                break;
            case R.id.tv_get_code:
                getVerfCode(phone);
                break;
            case R.id.tv_password_login:
                // Passes the same phone to password login, then closes this screen so only one
                // login screen stays open.
                Intent passwordIntent = PasswordLoginActivity.getIntent(this, phone);
                startActivity(passwordIntent);
                finish();
                break;
            case R.id.btn_login:
                String verfCodeStr = etVerfcode.getText().toString();
                if (TextUtils.isEmpty(verfCodeStr)) {
                    showToastRes(R.string.please_enter_verfcode);
                } else {
                    login(phone, verfCodeStr);
                }
                break;
        }
    }

    private void login(String phone, String verfCode) {
        // The progress dialog is dismissed in onFinish for both paths.
        showDialog();
        if (intentType == TYPE_WX) {
            // The WeChat code is read from the intent only here, where the bind call needs it.
            String wxCode = getIntent().getStringExtra(INTENT_WXCODE);
            Api.getInstance().getUserApi()
                    .wxBindPhone(this, phone, verfCode, wxCode, new WbgResponseCallback<WbgResponse<UserInfo>>() {
                        @Override
                        public void onSuccess(WbgResponse<UserInfo> response) {
                            UserInfo userInfo = response.body;
                            // This screen is not finished here, so it stays below MainActivity. A
                            // reply that is not ok, or one with no body, changes nothing beyond
                            // dismissing the dialog.
                            if (response.ok && userInfo != null) {
                                UserManager.getInstance().loginSuccess(UserLoginActivity.this, userInfo);
                                Intent mainIntent = MainActivity.getIntent(UserLoginActivity.this);
                                startActivity(mainIntent);
                            }
                        }

                        @Override
                        public void onFinish() {
                            dismissDialog();
                        }

                        @Override
                        public void onError(String status, String errorMsg) {
                            if (!TextUtils.isEmpty(errorMsg)) {
                                showToastStr(errorMsg);
                            }
                            super.onError(status, errorMsg);
                        }
                    });
        } else {
            // Plain login posts phone and verfCode straight through HaizhiRestClient, with the
            // activity as tag.
            HaizhiRestClient.post("laiyin/api/TribeUserInfos/login").tag(this)
                    .params("phone", phone)
                    .params("verfCode", verfCode)
                    .execute(new WbgResponseCallback<WbgResponse<UserInfo>>() {

                        @Override
                        public void onFinish() {
                            dismissDialog();
                        }

                        @Override
                        public void onSuccess(WbgResponse<UserInfo> response) {
                            UserInfo userInfo = response.body;
                            if (response.ok && userInfo != null) {
                                UserManager.getInstance().loginSuccess(UserLoginActivity.this, userInfo);
                                Intent mainIntent = MainActivity.getIntent(UserLoginActivity.this);
                                startActivity(mainIntent);
                            }
                        }

                        @Override
                        public void onError(String status, String errorMsg) {
                            if (!TextUtils.isEmpty(errorMsg)) {
                                showToastStr(errorMsg);
                            }
                            super.onError(status, errorMsg);
                        }
                    });
        }

    }

    /**
     * Writes the user's token under user_token and the fixed string "1100" under page_height into
     * Weex storage, with no result callbacks.
     */
    private void initWeexParam(UserInfo userInfo) {
        WXStorageModule storageModule = new WXStorageModule();
        storageModule.setItem("user_token", userInfo.token, null);
        storageModule.setItem("page_height", "1100", null);
    }

    /**
     * Starts the screen itself in bind mode with the phone and WeChat code. Without a
     * passwordSetting extra, password login stays hidden.
     */
    public static void showActivityFromWX(Context context, String phone, String wxCode) {
        Intent intent = new Intent(context, UserLoginActivity.class);
        intent.putExtra(INTENT_TYPE, TYPE_WX);
        intent.putExtra(INTENT_WXCODE, wxCode);
        intent.putExtra(INTENT_PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancels pending ticks, and the null marks the timer as gone for the code callback above.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
