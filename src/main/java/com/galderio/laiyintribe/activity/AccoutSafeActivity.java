/*
 * Account security screen with rows for changing the phone number, binding or unbinding WeChat,
 * and setting or changing the login and payment passwords. Three flags decide what each row does.
 * hasLoginPassword comes from local preferences, hasAuth from a real-name verification request
 * sent in onCreate and again after re-verification, and hasPayPassword from a server check
 * repeated on every onResume. Sub-screens are all started with one request code and report back
 * through distinct result codes, which refresh the view, re-fetch verification, or close this
 * screen. WeChat binding starts in WXHelper and finishes when a WXBindEvent arrives, which sends
 * its code to the server and updates the stored user.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.Api;
import com.galderio.laiyintribe.app.ApiException;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.laiyintribe.app.UserManager;
import com.galderio.laiyintribe.app.WebFreshTokenManager;
import com.galderio.laiyintribe.dialog.UniversalDialog;
import com.galderio.laiyintribe.model.PayPasswordResult;
import com.galderio.laiyintribe.model.RealNameAuthModel;
import com.galderio.laiyintribe.model.SignUpResult;
import com.galderio.laiyintribe.model.UserInfo;
import com.galderio.laiyintribe.model.WXBindEvent;
import com.galderio.laiyintribe.model.WXbindInfo;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.utils.WXHelper;
import com.galderio.laiyintribe.views.ItemShowText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ 账户安全
 */

public class AccoutSafeActivity extends BaseActivity {

    @BindView(R.id.ist_change_phone)
    ItemShowText istChangePhone;
    @BindView(R.id.ist_weixin_account)
    ItemShowText istWeixinAccount;
    @BindView(R.id.ist_login_password)
    ItemShowText istLoginPassword;
    @BindView(R.id.ist_pay_password)
    ItemShowText istPayPassword;

    /**
     * Created in initView; its bind() starts WeChat binding, whose result returns through
     * onEventWXBind.
     */
    public WXHelper wxHelper;

    /**
     * Single request code for every sub-screen launched here; onActivityResult tells outcomes
     * apart by the result codes below.
     */
    private final int REQUESTCODE = 100;
    /**
     * 200 means a password was set or changed, 300 means re-verification succeeded, and 400 asks
     * this screen to close after a phone change.
     */
    private final int RESPONSSCODE = 200;
    private final int RESPONSEAUTH = 300;
    private final int RESPONSSCLOSE = 400;

    /**
     * All three flags are false until their source answers, so a tap before getRealAuthData
     * returns is treated as unverified.
     */
    private boolean hasPayPassword;
    private boolean hasLoginPassword;
    private boolean hasAuth;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_accout_safe, true);
        initView();
        getRealAuthData();
    }

    private void initView() {
        setTitle(R.string.account_safe);
        // Read from local preferences each time initView runs, so the row label switches between
        // "update" and "set" when onActivityResult re-runs initView.
        this.hasLoginPassword = LaiyinPrefences.getPasswordSetting(this);
        if (hasLoginPassword) {
            istLoginPassword.setTextPre(getString(R.string.update_login_password));
        } else {
            istLoginPassword.setTextPre(getString(R.string.set_login_password));
        }

        refreshWeiXinState();

        // initView runs again after a password change, which creates a fresh WXHelper each time.
        wxHelper = new WXHelper(this);
    }

    private void refreshWeiXinState() {
        UserInfo userInfo = LaiyinApplication.getInsatance().user;
        if (userInfo != null) {
            // An empty nickname means "not bound"; the same test decides between bind and unbind
            // when the row is tapped.
            if (TextUtils.isEmpty(userInfo.wxNickname)) {
                istWeixinAccount.setText("未绑定");
            } else {
                istWeixinAccount.setText(userInfo.wxNickname);
            }
        }
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, AccoutSafeActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-queried on every resume, so the label reflects a payment password set in the web page
        // opened from this screen.
        getHasPayPassword();
    }

    private void getRealAuthData() {
        HaizhiRestClient.get("laiyin/api/TribeUserVerifyInfos/maskVerifiedInfo").tag(this)
                .params("access_token", LaiyinPrefences.getAccesstoken(this))
                .execute(new WbgResponseCallback<WbgResponse<RealNameAuthModel>>() {
                    @Override
                    public void onSuccess(WbgResponse<RealNameAuthModel> wbgResponse) {
                        RealNameAuthModel realNameAuthModel = wbgResponse.body;
                        // A non-null body counts as verified; onError is empty, so a failed
                        // request leaves hasAuth as it was.
                        if (realNameAuthModel != null) {
                            hasAuth = true;
                        } else {
                            hasAuth = false;
                        }
                    }

                    @Override
                    public void onError(String status, String errorMsg) {

                    }
                });
    }

    private void getHasPayPassword() {
        HaizhiRestClient.get("lifemall/api/users/hasPayPassword").tag(this)
                .params("access_token", LaiyinPrefences.getAccesstoken(this))
                .execute(new WbgResponseCallback<WbgResponse<PayPasswordResult>>() {
                    @Override
                    public void onSuccess(WbgResponse<PayPasswordResult> wbgResponse) {
                        PayPasswordResult payPasswordResult = wbgResponse.body;
                        // A null body leaves both hasPayPassword and the row label unchanged.
                        if (payPasswordResult != null) {
                            hasPayPassword = payPasswordResult.data;
                            if (payPasswordResult.data) {
                                istPayPassword.setTextPre(getResources().getString(R.string.update_pay_password));
                            } else {
                                istPayPassword.setTextPre(getResources().getString(R.string.set_pay_password));
                            }
                        }
                    }

                    @Override
                    public void onError(String status, String errorMsg) {
                        super.onError(status, errorMsg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @OnClick({R.id.ist_change_phone, R.id.ist_pay_password, R.id.ist_login_password,R.id.ist_weixin_account})
    public void onViewClicked(View view) {
        String setPayUrl = "";
        switch (view.getId()) {
            case R.id.ist_change_phone:
                // A phone change needs verification first and then a login password. Each missing
                // step shows a dialog that leads to the screen for that step, using the shared
                // request code.
                if (!hasAuth) {
                    UniversalDialog authDialog = new UniversalDialog(AccoutSafeActivity.this, "", getResources().getString(R.string.no_auth_tip),
                            getResources().getString(R.string.go_auth), getResources().getString(R.string.universal_dialog_cancel), new UniversalDialog.ActionCallbackListenner() {
                        @Override
                        public void actionSure(boolean isChecked) {
                            Intent realIntent = RealAuthActivity.getIntent(AccoutSafeActivity.this);
                            startActivityForResult(realIntent, REQUESTCODE);
                        }

                        @Override
                        public void actionCancel(boolean isChecked) {

                        }
                    });
                    authDialog.show();
                } else {
                    if(!hasLoginPassword) {
                        UniversalDialog setDialog = new UniversalDialog(AccoutSafeActivity.this, "", getResources().getString(R.string.go_login_password_tip),
                                getResources().getString(R.string.go_create), getResources().getString(R.string.universal_dialog_cancel), new UniversalDialog.ActionCallbackListenner() {
                            @Override
                            public void actionSure(boolean isChecked) {
                                // Page type 0 opens password creation; the login-password row
                                // below passes 1 when a password already exists.
                                Intent loginIntent = PasswordManageActivity.getIntent(AccoutSafeActivity.this, 0);
                                startActivityForResult(loginIntent, REQUESTCODE);
                            }

                            @Override
                            public void actionCancel(boolean isChecked) {

                            }
                        });
                        setDialog.show();
                    }else{
                        Intent changeIntent = ChangeMobileActivity.getIntent(this);
                        startActivityForResult(changeIntent, REQUESTCODE);
                    }
                }
                break;
            case R.id.ist_login_password:
                // For example, hasLoginPassword true gives pageType 1, which opens the
                // change-password form.
                int pageType = 0;
                if (hasLoginPassword) {
                    pageType = 1;
                }
                Intent loginIntent = PasswordManageActivity.getIntent(this, pageType);
                startActivityForResult(loginIntent, REQUESTCODE);
                break;
            case R.id.ist_pay_password:
                if (!hasAuth) {
                    Toast.makeText(AccoutSafeActivity.this, getResources().getString(R.string.no_auth_tip), Toast.LENGTH_LONG).show();
                } else {

                    // The payment password is managed in the mall web app, and the page value
                    // picks the form. For example, hasPayPassword false gives
                    // "…redirect?page=paypassword", and true gives "…page=paypasswordmodifytype".
                    setPayUrl = NetConstants.MOLL_WEB_URL + "lifemall/app/#/redirect?page=";
                    if (hasPayPassword) {
                        setPayUrl += "paypasswordmodifytype";
                    } else {
                        setPayUrl += "paypassword";
                    }

                    WebFreshTokenManager webFreshTokenManager = new WebFreshTokenManager();
                    // The URL is handed to WebFreshTokenManager rather than opened directly.
                    webFreshTokenManager.getFreshToken(setPayUrl, "", this);

                }
                break;
            case R.id.ist_weixin_account:
                UserInfo userInfo = LaiyinApplication.getInsatance().user;
                // Does nothing when the application holds no user.
                if (userInfo != null) {
                    if (TextUtils.isEmpty(userInfo.wxNickname)) {
                        wxHelper.bind();
                    } else {
                        UniversalDialog dialog = new UniversalDialog(
                                AccoutSafeActivity.this,
                                "",
                                getString(R.string.wxunbind_tips),
                                getString(R.string.normal_sure),
                                getString(R.string.normal_cancel),
                                new UniversalDialog.ActionCallbackListenner() {
                                    @Override
                                    public void actionSure(boolean isChecked) {
                                        Api.getInstance().getUserApi().wxUnbind(AccoutSafeActivity.this, new WbgResponseCallback<WbgResponse<SignUpResult>>() {
                                            @Override
                                            public void onSuccess(WbgResponse<SignUpResult> response) {
                                                // The in-memory nickname is cleared before
                                                // response.ok is checked; only an ok response
                                                // persists the user through UserManager and
                                                // refreshes the row.
                                                LaiyinApplication.getInsatance().user.wxNickname = "";
                                                if (response.ok) {
                                                    UserManager.getInstance().updateUserInfo(AccoutSafeActivity.this, LaiyinApplication.getInsatance().user);
                                                    refreshWeiXinState();
                                                    showToastRes(R.string.wxunbind_success);
                                                }
                                            }

                                            @Override
                                            public void onError(String code, String msg) {
                                                super.onError(code, msg);
                                                ApiException.toastLaiyinException(AccoutSafeActivity.this, code, msg);
                                            }

                                            @Override
                                            public void onFinish() {
                                                // Placed in onFinish, so dismissal does not depend
                                                // on the outcome reaching onSuccess.
                                                dismissDialog();
                                            }
                                        });
                                    }

                                    @Override
                                    public void actionCancel(boolean isChecked) {
                                        dismissDialog();
                                    }
                                });
                        dialog.show();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three branches require REQUESTCODE; any other result code, such as a cancel, does
        // nothing.
        if (requestCode == REQUESTCODE && resultCode == RESPONSSCODE) {
            //修改密码或设置密码之后
            initView();
        } else if (requestCode == REQUESTCODE && resultCode == RESPONSSCLOSE) {
            //修改手机号返回当前界面，关闭此界面
            finish();

        } else if (requestCode == REQUESTCODE && resultCode == RESPONSEAUTH) {
            //重新认证成功之后，再去设置支付密码或者更改手机号码，需要刷新数据
            getRealAuthData();

        }
    }

    /**
     * Delivered on the main thread. event.code comes from the flow started by wxHelper.bind() and
     * is passed to wxBind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWXBind(WXBindEvent event) {
        Api.getInstance().getUserApi().wxBind(this, event.code, new WbgResponseCallback<WbgResponse<WXbindInfo>>() {
            @Override
            public void onSuccess(WbgResponse<WXbindInfo> response) {
                WXbindInfo body = response.body;
                // Needs both ok and a non-null body. The new nickname is then set in memory,
                // persisted through UserManager and shown on the row.
                if (response.ok && body != null) {
                    showToastRes(R.string.wxbind_success);
                    LaiyinApplication.getInsatance().user.wxNickname = body.wxNickname;
                    UserManager.getInstance().updateUserInfo(AccoutSafeActivity.this, LaiyinApplication.getInsatance().user);
                    refreshWeiXinState();
                }
            }

            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                ApiException.toastLaiyinException(AccoutSafeActivity.this, code, msg);
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }
}
