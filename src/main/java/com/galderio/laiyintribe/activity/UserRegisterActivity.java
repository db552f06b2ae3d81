/*
 * Collects a verification code and nickname for the phone number passed in the intent, creates the
 * account, then signs the user straight in. On creation it reads the phone, requests a code with
 * the "REGISTER" purpose and shows the number, while a 60-second countdown keeps the resend link
 * disabled. The register button is enabled only while the code and nickname fields are non-empty
 * and the agreement box is checked; a shared text watcher and the checkbox listener both re-run
 * that check. Submitting uses the WeChat register call when the intent carries "wxcode", otherwise
 * the plain register endpoint, and an ok response from either triggers login with the same phone
 * and code.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taobao.weex.appfram.storage.WXStorageModule;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.Api;
import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.laiyintribe.app.UserManager;
import com.galderio.laiyintribe.model.GetVerfCodeResult;
import com.galderio.laiyintribe.model.UserInfo;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;

public class UserRegisterActivity extends BaseActivity {

    /**
     * Extra key written by showActivityFromWXRegister; initView reads it into intentType,
     * defaulting to 0 when the extra is absent.
     */
    private static final String INTENT_TYPE = "intent_type";
    /**
     * Value stored under INTENT_TYPE by showActivityFromWXRegister; UserSignActivity declares the
     * same number for its own WeChat mode.
     */
    private static final int TYPE_WX = 101;
    @BindView(R.id.tv_login_show_phone)
    TextView tvLoginShowPhone;
    @BindView(R.id.tv_change_phone)
    TextView tvChangePhone;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.et_verfcode)
    EditText etVerfcode;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.cb_never_remind)
    CheckBox cbNeverRemind;
    @BindView(R.id.tv_read_detail)
    TextView tvReadDetail;

    /**
     * Filled from the "phone" extra in initData and reused both for resending the code and for the
     * register and login requests.
     */
    private String phone;
    private int intentType;
    /**
     * 60000 ms countdown with 1000 ms ticks, started as soon as the activity instance is built and
     * again after each successful code request. Each tick shows whole seconds left by integer
     * division, e.g. 42,500 ms remaining displays 42.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // The isFinishing guard keeps ticks from updating the link while the activity is
            // closing.
            if (!isFinishing()) {
                tvGetCode.setEnabled(false);
                tvGetCode.setTextColor(getResources().getColor(R.color.text_disenable_color));
                tvGetCode.setText(getString(R.string.reget_code_count_down, String.valueOf
                        (millisUntilFinished / 1000)));
            }
        }

        @Override
        public void onFinish() {
            // Re-enables the link and restores its colour so another code can be requested once
            // the 60 seconds run out.
            if (!isFinishing()) {
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(getResources().getColor(R.color.text_office_color));
                tvGetCode.setText(R.string.reget_code);
            }
        }
    }.start();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_register, true);
        // initView runs before initData, so the listeners and the disabled button state are in
        // place before the first code request goes out.
        initView();
        initData();
    }

    private void initView() {
        setTitle(R.string.btn_register);
        // Launches through getIntent(Context, String) set no type, so they read 0 here.
        intentType = getIntent().getIntExtra(INTENT_TYPE, 0);
        tvReadDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvReadDetail.getPaint().setAntiAlias(true);
        // Checkbox toggles run the same valid() check as text edits, keeping the button state
        // consistent whichever input changes last.
        cbNeverRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnRegister.setEnabled(valid());
            }
        });
        etVerfcode.addTextChangedListener(textWatcher);
        etUserName.addTextChangedListener(textWatcher);
        // Starts disabled because both watched fields are empty at this point.
        btnRegister.setEnabled(false);
    }

    /**
     * True only when the code and nickname are non-empty and the agreement box is checked;
     * TextUtils.isEmpty checks length only, so a nickname of spaces passes.
     */
    private boolean valid() {

        String verfCodeStr = etVerfcode.getText().toString();
        String userNameStr = etUserName.getText().toString();

        return !TextUtils.isEmpty(verfCodeStr) && cbNeverRemind.isChecked() &&
                !TextUtils.isEmpty(userNameStr);
    }

    /**
     * Shared by the code and nickname fields; only afterTextChanged does work, re-evaluating the
     * register button after every edit.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            btnRegister.setEnabled(valid());
        }
    };

    private void initData() {
        phone = getIntent().getStringExtra("phone");
        tvLoginShowPhone.setText(getString(R.string.tv_phone_change_pre, phone));
        // Requests a code at once, so the user does not have to press the link on first arrival.
        getVerfCode(phone);
    }

    /**
     * Launcher used by UserSignActivity.startPage for unregistered numbers; it sets no "wxcode",
     * so register takes the plain endpoint.
     */
    public static Intent getIntent(Context context, String phone) {
        Intent intent = new Intent(context, UserRegisterActivity.class);
        intent.putExtra("phone", phone);
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without adding items leaves the options menu empty.
        return true;
    }

    /**
     * Only an ok response restarts the countdown; a refusal shows the server message and leaves
     * the link as it is. The null check covers responses arriving after onDestroy has cleared the
     * timer.
     */
    private void getVerfCode(String phone) {
        Api.getInstance().getUserApi().getVerfCode(this, phone, "REGISTER", new
                WbgResponseCallback<WbgResponse<GetVerfCodeResult>>() {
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
                    public void onError(String status, String errorMsg) {

                        // The message is shown only when non-empty, then the base callback handles
                        // the error as well.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            showToastStr(errorMsg);
                        }
                        super.onError(status, errorMsg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    @OnClick({R.id.tv_get_code, R.id.tv_read_detail, R.id.tv_change_phone, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_change_phone://更换手机号码

                // Finishing returns to the previous screen, where a different number can be
                // entered.
                finish();

                break;
            case R.id.tv_get_code://获取验证码

                getVerfCode(phone);

                break;
            case R.id.tv_read_detail://隐私协议,跳转的链接

                WebActivity.navWebActivity(UserRegisterActivity.this, NetConstants.WEBBASEURL + "privacy", getResources().getString(R.string.private_treaty));

                break;
            case R.id.btn_register://注册
                // These checks repeat valid()'s rules one by one so each missing input gets its
                // own message; the invite code is optional and may be sent empty.
                String verfCodeStr = etVerfcode.getText().toString();
                String inviteCodeStr = etInviteCode.getText().toString();
                String userNameStr = etUserName.getText().toString();

                if (TextUtils.isEmpty(verfCodeStr)) {
                    showToastRes(R.string.please_enter_verfcode);
                    return;
                }

                if (!cbNeverRemind.isChecked()) {
                    showToastRes(R.string.please_agree_private);
                    return;
                }

                if (TextUtils.isEmpty(userNameStr)) {
                    showToastRes(R.string.please_enter_username);
                    return;
                }

                register(phone, verfCodeStr, inviteCodeStr, userNameStr);

                break;
            default:

                break;
        }

    }

    /**
     * Opens the progress dialog, which each branch's onFinish closes. phone and verfCode are final
     * because the callbacks reuse them for login.
     */
    private void register(final String phone, final String verfCode, String inviteCode, String
            userName) {

        showDialog();
        // Present only when the screen was started by showActivityFromWXRegister.
        String wxCode = getIntent().getStringExtra("wxcode");
        if (wxCode != null) {
            // The WeChat branch sends the same fields plus the WeChat code through the user API.
            Api.getInstance().getUserApi().wxRegister(this, phone, verfCode, inviteCode, userName, wxCode, new
                    WbgResponseCallback<WbgResponse<UserInfo>>() {
                        @Override
                        public void onSuccess(WbgResponse<UserInfo> response) {
                            showToastRes(R.string.register_success);

                            if (response.ok) {
                                login(phone, verfCode);
                            }
                        }

                        @Override
                        public void onError(String status, String errorMsg) {
                            if (!TextUtils.isEmpty(errorMsg)) {
                                showToastStr(errorMsg);
                            }
                            super.onError(status, errorMsg);
                        }


                        @Override
                        public void onFinish() {
                            dismissDialog();
                            super.onFinish();
                        }
                    });
        } else {
            // Plain branch posts the form directly; the nickname field is sent under the name
            // "nickName".
            HaizhiRestClient.post("laiyin/api/TribeUserInfos/register").tag(this)
                    .params("phone", phone)
                    .params("verfCode", verfCode)
                    .params("inviteCode", inviteCode)
                    .params("nickName", userName)
                    .execute(new WbgResponseCallback<WbgResponse<UserInfo>>() {
                        @Override
                        public void onSuccess(WbgResponse<UserInfo> response) {
                            if (response.ok) {
                                login(phone, verfCode);
                            }
                        }

                        @Override
                        public void onError(String status, String errorMsg) {
                            if (!TextUtils.isEmpty(errorMsg)) {
                                showToastStr(errorMsg);
                            }
                            super.onError(status, errorMsg);
                        }

                        @Override
                        public void onFinish() {
                            // Closes the dialog when the register request ends; login, if started,
                            // dismisses it again in its own onFinish.
                            dismissDialog();
                            super.onFinish();
                        }

                    });

        }

    }

    /**
     * Logs in with phone and verification code. Only an ok response with a non-null body stores
     * the user and opens the main screen; this screen is left on the back stack. A refusal shows
     * the server's message.
     */
    private void login(String phone, String verfCode) {

        HaizhiRestClient.post("laiyin/api/TribeUserInfos/login").tag(this).params
                ("phone", phone).params("verfCode", verfCode).execute(new WbgResponseCallback<WbgResponse<UserInfo>>() {
            @Override
            public void onSuccess(WbgResponse<UserInfo> response) {
                UserInfo userInfo = response.body;
                if (response.ok) {
                    if (userInfo != null) {
                        UserManager.getInstance().loginSuccess(UserRegisterActivity.this, userInfo);
                        Intent mainIntent = MainActivity.getIntentPassword(UserRegisterActivity.this);
                        startActivity(mainIntent);
                    }
                }
            }

            @Override
            public void onError(String status, String errorMsg) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    showToastStr(errorMsg);
                }
                super.onError(status, errorMsg);
            }

            @Override
            public void onFinish() {
                // Dismisses the dialog opened in register, whether login succeeded or failed.
                dismissDialog();
            }
        });
    }


    /**
     * Stores the user's token and a fixed page height of "1100" in Weex storage through a new
     * storage module instance.
     */
    private void initWeexParam(UserInfo userInfo) {
        WXStorageModule module = new WXStorageModule();
        module.setItem("user_token", userInfo.token, null);
        module.setItem("page_height", "1100", null);
    }

    @Override
    protected void onDestroy() {
        // Cancelling and clearing the field stops further ticks and makes getVerfCode's null check
        // skip restarting it after destruction.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        super.onDestroy();
    }

    /**
     * Launcher for the WeChat binding flow: the "wxcode" extra makes register use wxRegister, and
     * INTENT_TYPE is set to TYPE_WX.
     */
    public static void showActivityFromWXRegister(UserSignActivity context, String phone, String wxcode) {
        Intent intent = new Intent(context, UserRegisterActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("wxcode", wxcode);
        intent.putExtra(INTENT_TYPE, TYPE_WX);
        context.startActivity(intent);
    }
}
