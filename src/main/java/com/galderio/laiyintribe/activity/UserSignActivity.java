/*
 * Entry screen that takes a phone number and routes to password login, code login or registration,
 * and also drives WeChat sign-in. In plain mode, "next" queries the signup endpoint and startPage
 * chooses the next screen from whether the number is registered and has a password. WeChat login
 * results arrive as WXLoginEvent: success signs in and opens the main screen, while status "90016"
 * opens a new instance in WeChat mode carrying the code. In that mode the entered phone goes to
 * the bind check, whose status leads to registration, login, or a prompt that returns to a plain
 * instance prefilled with the number.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.Api;
import com.galderio.laiyintribe.app.UserManager;
import com.galderio.laiyintribe.dialog.UniversalDialog;
import com.galderio.laiyintribe.model.SignUpResult;
import com.galderio.laiyintribe.model.ThirdPhoneBindResult;
import com.galderio.laiyintribe.model.UserInfo;
import com.galderio.laiyintribe.model.WXLoginEvent;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.utils.WXHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserSignActivity extends BaseActivity {


    @BindView(R.id.login_logo)
    ImageView loginLogo;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.btn_weixin_login)
    ImageButton btnWeixinLogin;
    @BindView(R.id.login_edit_layout)
    LinearLayout loginEditLayout;
    /**
     * Extra keys private to this class: the mode, a phone to prefill, and the WeChat code
     * forwarded to later screens.
     */
    private static final String INTENT_TYPE = "intent_type";
    private static final String INTENT_PHONE = "intent_phone";
    private static final String INTENT_WXCODE = "intent_wxcode";

    /**
     * Selects WeChat binding mode in onCreate, initView and userSignUp.
     */
    private static final int TYPE_WX = 101;
    public static final int REQUESTUSERSIGNCODE = 100;
    public final int RESPONSEUSERSIGNSCODE = 200;
    /**
     * Created in onCreate, before any click can reach onWeixinClick.
     */
    public WXHelper wxHelper;

    private int intentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once here; onNewIntent only refreshes the phone, so a reused instance keeps the
        // mode it was created with.
        intentType = getIntent().getIntExtra(INTENT_TYPE, 0);
        if (intentType == TYPE_WX) {
            // The second setContentLayout argument is true only in WeChat mode.
            setContentLayout(R.layout.activity_signup, true);
        } else {
            setContentLayout(R.layout.activity_signup, false);
        }

        touchOutsideHide = false;
        wxHelper = new WXHelper(this);
        initView();
        checkNetworkUsable(this);
        registNetWorkChangeListener();
    }

    private void initView() {
        setTitle(R.string.app_name);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Enables the button from 11 characters on: ten characters leave it disabled, an
                // eleventh enables it. Deleting back below 11 disables it again.
                if (!TextUtils.isEmpty(str) && str.length() > 10) {
                    btnNextStep.setEnabled(true);
                } else {
                    btnNextStep.setEnabled(false);
                }
            }
        });
        // WeChat mode hides the third-party login row and the logo, shows the binding tips and
        // retitles the screen.
        if (intentType == TYPE_WX) {
            setTitle(getString(R.string.bind_phone));
            LinearLayout thirdLayout = (LinearLayout) findViewById(R.id.third_layout);
            thirdLayout.setVisibility(View.GONE);
            loginLogo.setVisibility(View.GONE);
            TextView tips = (TextView) findViewById(R.id.bindwx_tips);
            tips.setVisibility(View.VISIBLE);
            TextView titleTips = (TextView) findViewById(R.id.bindwx_tips_title);
            titleTips.setVisibility(View.VISIBLE);
        }
        // Set by showActivityWithPhoneAndClear to prefill the field (onNewIntent when reused).
        String phone = getIntent().getStringExtra(INTENT_PHONE);
        if (phone != null) {
            etPhone.setText(phone);
        }

    }

    public static Intent getIntent(Context context) {
        return new Intent(context, UserSignActivity.class);
    }

    /**
     * showActivityWithPhoneAndClear reaches an existing instance here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String phone = intent.getStringExtra(INTENT_PHONE);
        if (phone != null) {
            etPhone.setText(phone);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegistNetWorkChangeListener();
    }

    /**
     * Delivered on the main thread, so the callbacks below can start activities and touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWXLogin(final WXLoginEvent event) {
        Api.getInstance().getUserApi().wxLogin(this, event.code, new WbgResponseCallback<WbgResponse<UserInfo>>() {
            @Override
            public void onSuccess(WbgResponse<UserInfo> userInfoWbgResponse) {
                UserInfo userInfo = userInfoWbgResponse.body;
                UserManager.getInstance().loginSuccess(UserSignActivity.this, userInfo);
                Intent mainIntent = MainActivity.getIntent(UserSignActivity.this);
                startActivity(mainIntent);
            }

            @Override
            public void onError(String status, String errorMsg) {
                super.onError(status, errorMsg);
                // Only this one status opens WeChat mode; any other error gets just the base
                // handling.
                if (status.equalsIgnoreCase("90016")) {
                    String wxCode = event.code;
                    showActivityFromWXRegister(UserSignActivity.this, wxCode);
                }
            }
        });
    }

    /**
     * Starts a new WeChat-mode instance carrying the login code; the plain instance stays beneath
     * it.
     */
    private static void showActivityFromWXRegister(Context context, String code) {
        Intent intent = new Intent(context, UserSignActivity.class);
        intent.putExtra(INTENT_TYPE, TYPE_WX);
        intent.putExtra(INTENT_WXCODE, code);
        context.startActivity(intent);
    }

    private static void showActivityWithPhoneAndClear(Context context, String phone) {
        Intent intent = new Intent(context, UserSignActivity.class);
        intent.putExtra(INTENT_PHONE, phone);
        // CLEAR_TOP with SINGLE_TOP removes screens above an existing instance and hands it the
        // intent through onNewIntent instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_next_step)
    public void onViewClicked() {
        String phoneStr = etPhone.getText().toString();

        // While the watcher keeps the button disabled below 11 characters, a click arrives with a
        // non-empty number; the empty check still guards this path.
        if (TextUtils.isEmpty(phoneStr)) {
            showToastRes(R.string.please_enter_phone);
        } else {
            userSignUp(phoneStr);
        }

    }


    /**
     * 微信登陆
     */
    @OnClick(R.id.btn_weixin_login)
    public void onWeixinClick() {
        wxHelper.login();
    }

    /**
     * Opens the progress dialog here; each branch's onFinish closes it when its request ends.
     */
    private void userSignUp(final String phone) {
        showDialog();
        if (intentType == TYPE_WX) {

            // The bind-check callback overrides no onError, so failures get only the base
            // callback's handling.
            Api.getInstance().getUserApi().wxIsBind(this, phone, new WbgResponseCallback<WbgResponse<ThirdPhoneBindResult>>() {
                @Override
                public void onSuccess(WbgResponse<ThirdPhoneBindResult> response) {
                    final ThirdPhoneBindResult thirdPhoneBindResult = response.body;

                    // A null body leaves the screen unchanged apart from the dialog closing in
                    // onFinish.
                    if (thirdPhoneBindResult != null) {

                        // Code placed in the intent by showActivityFromWXRegister, forwarded to
                        // whichever screen comes next.
                        String wxCode = getIntent().getStringExtra(INTENT_WXCODE);
                        // Statuses other than 0, 1 and 2 fall through with no action.
                        switch (thirdPhoneBindResult.status) {
                            case 0:  //去注册

                                UserRegisterActivity.showActivityFromWXRegister(UserSignActivity.this, phone, wxCode);

                                break;
                            case 1: //去第三方登录.
                                UserLoginActivity.showActivityFromWX(UserSignActivity.this, phone, wxCode);

                                break;
                            case 2: //弹窗提示
                                UniversalDialog dialog = new UniversalDialog(UserSignActivity.this, "", getString(R.string.wxbind_dialog_title), getString(R.string.login_rightnow), getString(R.string.change_phone)

                                        , new UniversalDialog.ActionCallbackListenner() {
                                    @Override
                                    public void actionSure(boolean neverShowAgin) {
                                        // Returns to a plain sign-in screen prefilled with this
                                        // phone and closes the WeChat-mode instance. It finishes
                                        // first, so CLEAR_TOP passes over it to the plain one.
                                        finish();
                                        showActivityWithPhoneAndClear(UserSignActivity.this, phone);


                                    }

                                    @Override
                                    public void actionCancel(boolean neverShowAgin) {
                                        // Cancelling clears the number so a different one can be
                                        // entered, and closes the progress dialog.
                                        etPhone.setText("");
                                        dismissDialog();
                                    }
                                });

                                dialog.show();
                                break;
                        }
                    }


                }

                @Override
                public void onFinish() {
                    dismissDialog();
                }
            });

        } else {

            // Plain mode sends only the phone as a GET; the body's result and passwordSetting
            // flags decide the next screen.
            HaizhiRestClient.get("laiyin/api/TribeUserInfos/signup")
                    .tag(this)
                    .params("phone", phone)
                    .execute(new WbgResponseCallback<WbgResponse<SignUpResult>>() {
                        @Override
                        public void onSuccess(WbgResponse<SignUpResult> response) {
                            SignUpResult signUpResult = response.body;
                            // A null body starts no screen.
                            if (signUpResult != null) {
                                startPage(signUpResult.result, signUpResult.passwordSetting, phone);
                            }

                        }

                        @Override
                        public void onFinish() {
                            dismissDialog();
                        }

                    });
        }

    }

    /**
     * isPassword matters only when result is true; an unregistered number always goes to
     * registration, which requests a code as soon as it opens.
     */
    private void startPage(boolean result, boolean isPassword, String phone) {
        Intent intent;
        if (result) {
            //已注册
            if (isPassword) {
                //有密码，跳转至密码登录页
                intent = PasswordLoginActivity.getIntent(UserSignActivity.this, phone);
            } else {
                //无密码，跳转至短信验证码登录页
                intent = UserLoginActivity.getIntent(UserSignActivity.this, phone, isPassword);
            }
        } else {
            //未注册
            intent = UserRegisterActivity.getIntent(UserSignActivity.this, phone);
        }
        // This screen stays beneath the next one, so going back returns here with the number still
        // entered.
        startActivity(intent);
    }

}
