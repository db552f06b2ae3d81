/*
 * Shows a password login screen for a phone number passed in the "phone" extra, which
 * getIntent(Context, String) sets and initData reads back into the phone field for display and for
 * every later request. A TextWatcher keeps the login button in step with whether the password
 * field is empty. A click posts the phone and the password, encrypted by PswEntry under
 * NetConstants.PswKey, to the passwordLogin endpoint. A successful response carrying a user goes
 * to UserManager.loginSuccess before MainActivity starts, while the other links close this screen,
 * switch to code login, or open PasswordManageActivity to reset the password.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.laiyintribe.app.UserManager;
import com.galderio.laiyintribe.model.UserInfo;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.utils.PswEntry;

public class PasswordLoginActivity extends BaseActivity {


    @BindView(R.id.tv_login_show_phone)
    TextView tvLoginShowPhone;
    @BindView(R.id.tv_change_phone)
    TextView tvChangePhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_verfcode_login)
    TextView tvVerfcodeLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_password_login, true);
        initView();
        initData();
    }

    private void initView() {
        setTitle(R.string.btn_login);
        // Any non-empty text, even spaces, enables the button and clearing the field disables it;
        // onViewClicked repeats the emptiness check before anything is sent.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                if (!TextUtils.isEmpty(password)) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }
        });
    }

    private void initData() {
        // This calls the inherited no-argument getIntent(), not the static overload below, because
        // the signatures differ; phone stays null when the extra is absent.
        phone = getIntent().getStringExtra("phone");
        tvLoginShowPhone.setText(getString(R.string.tv_phone_change_pre, phone));
    }

    public static Intent getIntent(Context context, String phone) {
        Intent intent = new Intent(context, PasswordLoginActivity.class);
        intent.putExtra("phone", phone);
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu or calling super, so this screen shows no option
        // items.
        return true;
    }


    @OnClick({R.id.tv_change_phone, R.id.tv_verfcode_login, R.id.btn_login, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_phone:
                finish();
                break;
            case R.id.tv_verfcode_login:
                // Hands the same phone with true to UserLoginActivity and finishes, so the
                // code-login screen replaces this one instead of stacking on it.
                Intent intent = UserLoginActivity.getIntent(this, phone, true);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_login:
                String password = etPassword.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    showToastRes(R.string.please_enter_password);
                } else {
                    login(phone, password);
                }
                break;
            case R.id.tv_forget_password:
                // page type 2: forgotten password
                Intent forgetIntent = PasswordManageActivity.getIntent(this, 2, phone);
                startActivity(forgetIntent);
                break;
        }
    }

    private void login(String phone, String password) {
        // The dialog opened here is closed in the callback's onFinish, which runs after both
        // success and error.
        showDialog();
        final String encryptedPassword = PswEntry.encrypt(NetConstants.PswKey, password);
        HaizhiRestClient.post("laiyin/api/TribeUserInfos/passwordLogin")
                .tag(this)
                .params("phone", phone)
                .params("password", encryptedPassword)
                .execute(new WbgResponseCallback<WbgResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(WbgResponse<UserInfo> response) {
                        final UserInfo user = response.body;
                        // Only an ok response with a non-null user logs in; an ok response with no
                        // body, or a non-ok one, leaves the screen unchanged with no message. This
                        // activity is not finished after MainActivity starts.
                        if (response.ok && user != null) {
                            UserManager.getInstance().loginSuccess(PasswordLoginActivity.this, user);
                            Intent intent = MainActivity.getIntent(PasswordLoginActivity.this);
                            PasswordLoginActivity.this.startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String msg) {
                        // An empty error message shows no toast, and the base callback still
                        // receives the error either way.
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

    private void initWeexParam(UserInfo user) {
        WXStorageModule storageModule = new WXStorageModule();
        storageModule.setItem("user_token", user.token, null);
        storageModule.setItem("page_height", "1100", null);
    }


}
