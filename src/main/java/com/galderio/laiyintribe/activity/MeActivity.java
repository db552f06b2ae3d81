/*
 * Shows the signed-in user's profile screen. Name and rank come from the application's cached
 * user. Wallet state comes from a user-info request made on every resume, and menu rows open other
 * screens. That response switches between a wallet-ready layout, which shows totals cached on the
 * application object, and a waiting layout with dashed placeholders. The walletAccount it sets
 * gates the copy and chain-wallet actions. Version state comes from the cached global config, or
 * from a fresh config request when no download URL is known, and an available update opens a
 * dialog whose confirm starts the download service.
 */
package com.galderio.laiyintribe.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.UpdateAppService;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.laiyintribe.dialog.UniversalDialog;
import com.galderio.laiyintribe.model.GlobalConfig;
import com.galderio.laiyintribe.model.MenuItem;
import com.galderio.laiyintribe.model.UpdateFactorEvent;
import com.galderio.laiyintribe.model.UpdateVersionEvent;
import com.galderio.laiyintribe.model.UserInfo;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.router.RouterHelp;
import com.galderio.laiyintribe.utils.Utils;
import com.galderio.laiyintribe.views.ItemShowText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeActivity extends BaseActivity {

    public static final String TYPE_ID = "type_id";

    @BindView(R.id.ist_accout_set)
    ItemShowText istAccoutSet;
    @BindView(R.id.ist_auth_data)
    ItemShowText istAuthData;
    @BindView(R.id.ist_invite_friend)
    ItemShowText istInviteFriend;
    @BindView(R.id.ist_about_me)
    ItemShowText istAboutMe;
    @BindView(R.id.ist_check_version)
    ItemShowText istCheckVersion;
    @BindView(R.id.tv_improve_impulse)
    TextView tvImproveImpulse;
    /**
     * Set only when a user-info response carries a non-empty account; the waiting branch of
     * updateWalletUI leaves it as it was, and the copy and chain-wallet clicks check it instead of
     * the label text.
     */
    private String walletAccount;//构表钱包

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_count)
    TextView tvUserCount;
    @BindView(R.id.tv_user_wallet)
    TextView tvUserWallet;
    @BindView(R.id.tv_chain_wallet)
    TextView tvChainWallet;
    @BindView(R.id.tv_factor_num)
    TextView tvFactorNum;
    @BindView(R.id.tv_impulse_num)
    TextView tvImpulseNum;
    @BindView(R.id.rl_no_password_tip)
    RelativeLayout rlNoPasswordTip;
    @BindView(R.id.iv_tip_close)
    ImageView ivTipClose;

    private Activity mContext;
    Unbinder unbinder;

    /**
     * Both are filled by updateVersionInfo; isLatestVersion becomes true only on its
     * latest-version branch and is not set back to false anywhere in this class.
     */
    private String androidDownloadUrl;
    private boolean isLatestVersion;

    /**
     * Shows a new factor total and also stores it on the application object, which is where
     * updateWalletUI reads totalFactor from, so a later resume keeps showing this value.
     */
    @Subscribe
    public void onEventMainThread(UpdateFactorEvent updateFactorEvent) {
        tvFactorNum.setText(updateFactorEvent.factorNum);
        LaiyinApplication.getInsatance().totalFactor = updateFactorEvent.factorNum;
    }

    /**
     * Requests the current user's profile with the stored access token, tags the request with this
     * activity and passes a successful response to updateWalletUI; onFinish does nothing.
     */
    private void getUserInfo() {
        HaizhiRestClient.get("laiyin/api/TribeUserInfos/userInfo").tag(this)
                .params("access_token", LaiyinPrefences.getAccesstoken(mContext))
                .execute(new WbgResponseCallback<WbgResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(WbgResponse<UserInfo> response) {
                        updateWalletUI(response);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * A null body leaves every view as it is. Otherwise the password flag is saved to preferences
     * and decides the no-password banner, and then a non-empty walletAccount picks the ready
     * layout, else the waiting layout. Any exception raised while updating views is caught and
     * dropped, so a half-updated screen can remain.
     */
    private void updateWalletUI(WbgResponse<UserInfo> response) {
        try {
            UserInfo userInfo = response.body;
            if (userInfo != null) {
                LaiyinPrefences.setPasswordSetting(mContext, userInfo.passwordSetting);
                if (!userInfo.passwordSetting) {
                    rlNoPasswordTip.setVisibility(View.VISIBLE);
                } else {
                    rlNoPasswordTip.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(userInfo.walletAccount)) {
                    tvUserWallet.setText(userInfo.walletAccount);
                    walletAccount = userInfo.walletAccount;
                    walletEmpty = false;

                    tvChainWallet.setText(getString(R.string.chain_wallet_detail));

                    // The totals come from the application object, not from this response, so they
                    // show whatever an event or another screen stored there last.
                    tvFactorNum.setText(LaiyinApplication.getInsatance().totalFactor);
                    tvImpulseNum.setText(LaiyinApplication.getInsatance().totalPulsation);

                    // setCompoundDrawables draws nothing without bounds, so the arrow is given its
                    // intrinsic minimum size first; one drawable instance is shared by both
                    // labels.
                    Drawable drawableRight = getResources().getDrawable(R.drawable.me_info_right_arrow);
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                    tvFactorNum.setCompoundDrawables(null, null, drawableRight, null);
                    tvImpulseNum.setCompoundDrawables(null, null, drawableRight, null);
                    tvImproveImpulse.setVisibility(View.VISIBLE);
                } else {
                    // Waiting layout: arrows removed, totals shown as dashes and the improve link
                    // hidden, while walletAccount keeps any earlier value.
                    walletEmpty = true;
                    tvUserWallet.setText(getString(R.string.wallet_waite));
                    tvChainWallet.setText(getString(R.string.chain_wallet_detail_waite));
                    tvFactorNum.setCompoundDrawables(null, null, null, null);
                    tvImpulseNum.setCompoundDrawables(null, null, null, null);
                    tvFactorNum.setText("--- --- ---");
                    tvImpulseNum.setText("--- ---");
                    tvImproveImpulse.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Records whether the last non-null user-info response had an empty wallet account.
     */
    private boolean walletEmpty = false;

    /**
     * Views are bound after setContentLayout so the bound ids exist in the inflated layout. Name
     * and rank are filled only when a cached user exists. User info is not fetched here because
     * onResume, which always follows onCreate, does it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_tab_me, true);
        setTitle(R.string.tab_me_center);
        unbinder = ButterKnife.bind(this);
        mContext = this;

        if (LaiyinApplication.getInsatance().user != null) {
            tvUserName.setText(LaiyinApplication.getInsatance().user.nickName);
            tvUserCount.setText(getString(R.string.show_user_count, LaiyinApplication.getInsatance().user.rank));
        }
        //数据权限是否显示
        GlobalConfig config = LaiyinApplication.getInsatance().globalConfig;
        // A missing config and a missing menu item both lead to the hidden branch; the row shows
        // only when the item is flagged ifShow, and a click routes to its targetUrl.
        final MenuItem dataMenuItem = config != null ? config.dataAuthMenuItem : null;
        if (dataMenuItem != null && dataMenuItem.ifShow) {
            istAuthData.setVisibility(View.VISIBLE);
            istAuthData.setTextPre(dataMenuItem.title);
            istAuthData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterHelp.navigate(v.getContext()).url(dataMenuItem.targetUrl).open();
                }
            });
        } else {
            istAuthData.setVisibility(View.GONE);
        }

        updateVersionInfo();
    }

    /**
     * Does nothing when no global config is cached. A latest version code above 9 stores the
     * download URL and labels the row as needing an update; otherwise the screen is marked as
     * current and the fixed version text is shown. For example, code 10 takes the update branch
     * and code 9 the current branch.
     */
    private void updateVersionInfo() {
        if (LaiyinApplication.getInsatance().globalConfig != null) {
            if (LaiyinApplication.getInsatance().globalConfig.androidLatestVersionCode > 9) {//含更新版本
                androidDownloadUrl = LaiyinApplication.getInsatance().globalConfig.androidDownloadUrl;
                istCheckVersion.setText(getString(R.string.current_need_update));
                istCheckVersion.setTextColor(R.color.official_blue_new);
            } else {
                isLatestVersion = true;
                istCheckVersion.setText(getString(R.string.current_version) + "1.2.2");
                istCheckVersion.setTextColor(R.color.official_blue_new);
            }
        }
    }

    /**
     * Releases the view bindings once the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Refetches user info each time the screen comes to the foreground, so a wallet or password
     * set up on another screen shows on return.
     */
    @Override
    public void onResume() {
        getUserInfo();
        super.onResume();
    }

    /**
     * A single handler for every listed view; each case either starts another activity or acts on
     * state held in this activity.
     */
    @OnClick({R.id.ist_accout_set, R.id.tv_chain_wallet, R.id.ist_invite_friend, R.id.ist_about_me,
            R.id.ist_check_version, R.id.rl_no_password_tip, R.id.iv_tip_close, R.id.tv_factor_num,
            R.id.tv_impulse_num, R.id.tv_user_wallet,R.id.tv_improve_impulse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_improve_impulse:
                Intent taskCenterIntent = TaskCenterActivity.getIntent(mContext);
                mContext.startActivity(taskCenterIntent);
                break;
            case R.id.ist_accout_set:
                Intent accoutSetIntent = AccoutSetActivity.getIntent(mContext);
                mContext.startActivity(accoutSetIntent);
                break;
            case R.id.tv_user_wallet:
                //拷贝钱包，等待中的文字不是地址
                if (!TextUtils.isEmpty(walletAccount)) {
                    Utils.copyContent(tvUserWallet.getText().toString());
                    Toast.makeText(mContext, R.string.user_wallet_copy_success, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_factor_num:
                Intent factorIntent = FactorListActivity.getIntent(mContext);
                mContext.startActivity(factorIntent);
                break;
            case R.id.iv_tip_close:
                // Hiding the tip lasts only until the next resume, when updateWalletUI shows it
                // again if no password is set.
                rlNoPasswordTip.setVisibility(View.GONE);
                break;
            case R.id.rl_no_password_tip:
                Intent loginIntent = PasswordManageActivity.getIntent(mContext, 0);
                startActivity(loginIntent);
                break;
            case R.id.tv_impulse_num:
                Intent impluseIntent = ImpluseListActivity.getIntent(mContext);
                mContext.startActivity(impluseIntent);
                break;
            case R.id.ist_invite_friend:
                Intent inviteIntent = InviteFriendActivity.getIntent(mContext);
                mContext.startActivity(inviteIntent);
                break;
            case R.id.tv_chain_wallet:
                // The transactions page URL is built from the web base and the known account;
                // while no account is known, the click does nothing.
                if (!TextUtils.isEmpty(walletAccount)) {
                    //区块链网址
                    String walletUrl = NetConstants.WEBBASEURL + "tradingList?walletAccount=" + walletAccount;
                    WebActivity.navWebActivity(mContext, walletUrl, getString(R.string.wallet_webkit));
                }
                break;
            case R.id.ist_about_me:
                Intent aboutIntent = AboutActivity.getIntent(mContext);
                mContext.startActivity(aboutIntent);
                break;
            // When already current, only a toast is shown. With no download URL yet, the config is
            // fetched from the server; with one, the cached config is checked again and the dialog
            // opens if its code is still above 9.
            case R.id.ist_check_version:
                if (!isLatestVersion) {
                    if (TextUtils.isEmpty(androidDownloadUrl)) {
                        checkVersionUpdate();
                    } else {
                        GlobalConfig globalConfig = LaiyinApplication.getInsatance().globalConfig;
                        if (globalConfig.androidLatestVersionCode > 9) {
                            androidDownloadUrl = globalConfig.androidDownloadUrl;
                            updateAppVersion(globalConfig);
                        }
                    }
                } else {
                    Toast.makeText(this, R.string.current_latest_version, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread so that updateVersionInfo can update the version row directly
     * after the cached config changes elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateVersion(UpdateVersionEvent event) {
        updateVersionInfo();
    }

    /**
     * Fetches the global config and caches it on the application object, where updateVersionInfo
     * and other screens read it. It then either opens the update dialog or shows a toast saying
     * the app is current; a null body does neither.
     */
    private void checkVersionUpdate() {
        HaizhiRestClient.get("laiyin/api/TribeGlobalConfigs/configVariables").tag(this)
                .params("access_token", LaiyinPrefences.getAccesstoken(this))
                .execute(new WbgResponseCallback<WbgResponse<GlobalConfig>>() {
                    @Override
                    public void onSuccess(WbgResponse<GlobalConfig> response) {
                        final GlobalConfig globalConfig = response.body;
                        if (globalConfig != null) {
                            LaiyinApplication.getInsatance().globalConfig = globalConfig;
                            if (globalConfig.androidLatestVersionCode > 9) {
                                androidDownloadUrl = globalConfig.androidDownloadUrl;
                                updateAppVersion(globalConfig);
                            } else {
                                Toast.makeText(MeActivity.this, R.string.current_latest_version, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    /**
     * Shows a two-button dialog with the server's update message. Confirm starts the download from
     * the config's URL. Cancel with never-remind checked saves that choice in preferences together
     * with the config's latest version code. Exceptions from either action are printed and not
     * rethrown.
     */
    private void updateAppVersion(final GlobalConfig globalConfig) {
        UniversalDialog updateDialog = new UniversalDialog(this,
                getResources().getString(R.string.version_update),
                globalConfig.androidUpdateMessage,
                getString(R.string.update_rightnow),
                getString(R.string.update_next),
                true,
                new UniversalDialog.ActionCallbackListenner() {
                    @Override
                    public void actionSure(boolean neverRemind) {
                        try {
                            downloadApkAndUpdate(globalConfig.androidDownloadUrl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void actionCancel(boolean neverRemind) {
                        if (neverRemind) {
                            try {
                                LaiyinPrefences.setUpdateAppVersionNervRemind(MeActivity.this, globalConfig.androidLatestVersionCode, neverRemind);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        updateDialog.show();
    }

    /**
     * Shows a toast and passes the URL to the update service, which does the download.
     */
    private void downloadApkAndUpdate(String apkUrl) {
        Toast.makeText(mContext, R.string.download_doing, Toast.LENGTH_SHORT).show();
        UpdateAppService.startService(this, apkUrl);
    }


    /**
     * Opens this screen with an explicit intent that carries no extras.
     */
    public static void showActivity(Context context) {
        context.startActivity(new Intent(context, MeActivity.class));
    }
}
