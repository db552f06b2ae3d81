/*
 * Shows the signed-in user's profile tab: name and rank, wallet address, factor and pulsation
 * totals, a tip about a missing password, and menu rows that open other screens. Each onResume
 * requests the user info, and updateWalletUI switches the tab between a wallet-present state and a
 * waiting state. The fragment is registered on EventBus from onCreate to onDestroy, so events can
 * arrive while no view is bound. Version checks reuse the application's globalConfig once a
 * download URL is known, and otherwise fetch it first. When an update is available, a dialog
 * offers it and starts UpdateAppService.
 */
package com.galderio.laiyintribe.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.galderio.laiyintribe.activity.AboutActivity;
import com.galderio.laiyintribe.activity.AccoutSetActivity;
import com.galderio.laiyintribe.activity.FactorListActivity;
import com.galderio.laiyintribe.activity.ImpluseListActivity;
import com.galderio.laiyintribe.activity.InviteFriendActivity;
import com.galderio.laiyintribe.activity.PasswordManageActivity;
import com.galderio.laiyintribe.activity.TaskCenterActivity;
import com.galderio.laiyintribe.activity.WebActivity;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.laiyintribe.dialog.UniversalDialog;
import com.galderio.laiyintribe.model.GlobalConfig;
import com.galderio.laiyintribe.model.UpdateFactorEvent;
import com.galderio.laiyintribe.model.UpdateVersionEvent;
import com.galderio.laiyintribe.model.UserInfo;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.utils.Utils;
import com.galderio.laiyintribe.views.ItemShowText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabMeFragment extends BaseFragment {

    public static final String TYPE_ID = "type_id";
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_count)
    TextView tvUserCount;
    @BindView(R.id.tv_user_wallet)
    TextView tvUserWallet;
    @BindView(R.id.iv_tip_close)
    ImageView ivTipClose;
    @BindView(R.id.rl_no_password_tip)
    RelativeLayout rlNoPasswordTip;
    @BindView(R.id.tv_factor_num)
    TextView tvFactorNum;
    @BindView(R.id.tv_impulse_num)
    TextView tvImpulseNum;
    @BindView(R.id.ist_invite_friend)
    ItemShowText istInviteFriend;
    @BindView(R.id.ist_accout_set)
    ItemShowText istAccoutSet;
    @BindView(R.id.ist_about_me)
    ItemShowText istAboutMe;
    @BindView(R.id.ist_check_version)
    ItemShowText istCheckVersion;
    @BindView(R.id.tv_chain_wallet)
    TextView tvChainWallet;
    @BindView(R.id.tv_improve_impulse)
    TextView tvImproveImpulse;
    /**
     * Assigned in onCreateView and released in onDestroyView. After that release the bound view
     * fields are null until the next onCreateView.
     */
    Unbinder unbinder;

    /**
     * Taken from getActivity in onCreateView. That runs before onResume starts getUserInfo, so the
     * request and the click handlers see the host activity.
     */
    private Activity mContext;

    /**
     * Set whenever a config with a version code above 9 is seen. Once it is non-empty, the
     * check-version click uses the cached config instead of fetching again.
     */
    private String androidDownloadUrl;//最新版本下载地址
    /**
     * Only ever set to true, by updateVersionInfo. Once true, the check-version click shows only a
     * toast.
     */
    private boolean isLatestVersion;//是否是最新版本

    /**
     * Set only when the server returns a non-empty address. It guards both the copy click and the
     * wallet-detail click.
     */
    private String walletAccount;//钱包账户
    private boolean walletEmpty = false;//钱包是否创建；


    /**
     * Copies the application's stored totals into the two counters. Any exception, such as when
     * the views are not bound, is swallowed and the counters keep their old text.
     */
    public void initFactorData() {
        try {
            tvFactorNum.setText(LaiyinApplication.getInsatance().totalFactor);
            tvImpulseNum.setText(LaiyinApplication.getInsatance().totalPulsation);
        } catch (Exception e) {

        }
    }

    /**
     * The total is stored first; the counter shows it only while the view is there.
     */
    @Subscribe
    public void onEventMainThread(UpdateFactorEvent updateFactorEvent) {
        LaiyinApplication.getInsatance().totalFactor = updateFactorEvent.factorNum;
        if (tvFactorNum != null) {
            tvFactorNum.setText(updateFactorEvent.factorNum);
        }
    }

    private void getUserInfo() {
        // The access token is read from preferences on each call. onSuccess hands the whole
        // response to updateWalletUI, and onFinish does nothing.
        HaizhiRestClient.get("laiyin/api/TribeUserInfos/userInfo")
                .tag(this)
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
     * A null body changes nothing. Any exception thrown while updating, for example on views that
     * are no longer bound, is caught here and does not propagate.
     */
    private void updateWalletUI(WbgResponse<UserInfo> response) {
        try {
            UserInfo userInfo = response.body;
            if (userInfo != null) {
                // The password flag is saved to preferences before any view is touched, so it is
                // stored even if a later view update throws.
                LaiyinPrefences.setPasswordSetting(mContext, userInfo.passwordSetting);
                //密码设置标志
                if (!userInfo.passwordSetting) {
                    // The tip is shown again on every response while no password is set, whatever
                    // was done with it before.
                    rlNoPasswordTip.setVisibility(View.VISIBLE);
                } else {
                    rlNoPasswordTip.setVisibility(View.GONE);
                }

                //钱包创建标志
                if (!TextUtils.isEmpty(userInfo.walletAccount)) {
                    tvUserWallet.setText(userInfo.walletAccount);
                    walletAccount = userInfo.walletAccount;
                    walletEmpty = false;

                    // Wallet-present state: the counters show the application's totals with a
                    // right arrow, and the improve link is visible.
                    tvChainWallet.setText(getString(R.string.chain_wallet_detail));
                    tvFactorNum.setText(LaiyinApplication.getInsatance().totalFactor);
                    tvImpulseNum.setText(LaiyinApplication.getInsatance().totalPulsation);

                    Drawable rightArrow = getResources().getDrawable(R.drawable.me_info_right_arrow);
                    // setCompoundDrawables draws with the drawable's own bounds. Without setBounds
                    // the arrow would have zero size and not appear.
                    rightArrow.setBounds(0, 0, rightArrow.getMinimumWidth(), rightArrow.getMinimumHeight());
                    tvFactorNum.setCompoundDrawables(null, null, rightArrow, null);
                    tvImpulseNum.setCompoundDrawables(null, null, rightArrow, null);
                    tvImproveImpulse.setVisibility(View.VISIBLE);
                } else {
                    // Waiting state: the counters get dash placeholders and no arrows, and the
                    // improve link is hidden.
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


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration is paired with unregister in onDestroy. EventBus refuses to register the
        // same subscriber twice, so both calls must stay in callbacks that run once per fragment.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View contentView = inflater.inflate(R.layout.fragment_tab_me, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        mContext = getActivity();
        // With no user on the application, the name and rank keep whatever text the layout gives
        // them.
        if (LaiyinApplication.getInsatance().user != null) {
            tvUserName.setText(LaiyinApplication.getInsatance().user.nickName);
            tvUserCount.setText(getString(R.string.show_user_count, LaiyinApplication.getInsatance().user.rank));
        }
        return contentView;
    }

    @Override
    public void onResume() {
        // Refreshes on every resume. Returning from the password screen, for example, picks up the
        // new password flag and hides the tip.
        getUserInfo();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are null after this, which is why the event handler checks
        // tvFactorNum before using it.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_user_wallet, R.id.iv_tip_close, R.id.rl_no_password_tip, R.id.tv_factor_num, R.id.tv_impulse_num, R.id.tv_chain_wallet,
            R.id.ist_invite_friend, R.id.ist_accout_set, R.id.ist_about_me, R.id.ist_check_version, R.id.tv_improve_impulse})
    public void onViewClicked(View view) {
        Intent intent;
        // Every click target listed in @OnClick arrives here and is told apart by its view id.
        switch (view.getId()) {
            case R.id.tv_user_wallet://钱包地址复制功能
                // Copies the address the view shows; while it shows the waiting text there is none.
                if (!TextUtils.isEmpty(walletAccount)) {
                    Utils.copyContent(tvUserWallet.getText().toString());
                    Toast.makeText(mContext, R.string.user_wallet_copy_success, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_tip_close:
                // This hides the tip only until the next user-info response, which shows it again
                // if no password is set.
                rlNoPasswordTip.setVisibility(View.GONE);
                break;
            case R.id.rl_no_password_tip://设置密码
                intent = PasswordManageActivity.getIntent(mContext, 0);
                startActivity(intent);
                break;
            case R.id.tv_improve_impulse:
                intent = TaskCenterActivity.getIntent(mContext);
                mContext.startActivity(intent);
                break;
            case R.id.tv_factor_num:
                intent = FactorListActivity.getIntent(mContext);
                mContext.startActivity(intent);
                break;
            case R.id.tv_impulse_num:
                intent = ImpluseListActivity.getIntent(mContext);
                mContext.startActivity(intent);
                break;
            case R.id.tv_chain_wallet://查看钱包钱包详情
                if (!TextUtils.isEmpty(walletAccount)) {
                    // The address is appended as it stands. For example, the address abc gives
                    // WEBBASEURL followed by tradingList?walletAccount=abc.
                    String url = NetConstants.WEBBASEURL + "tradingList?walletAccount=" + walletAccount;
                    WebActivity.navWebActivity(mContext, url, getString(R.string.wallet_webkit));
                }
                break;
            case R.id.ist_invite_friend:
                Intent inviteIntent = InviteFriendActivity.getIntent(mContext);
                mContext.startActivity(inviteIntent);
                break;
            case R.id.ist_accout_set:
                Intent accoutSetIntent = AccoutSetActivity.getIntent(mContext);
                mContext.startActivity(accoutSetIntent);
                break;
            case R.id.ist_about_me:
                Intent aboutIntent = AboutActivity.getIntent(mContext);
                mContext.startActivity(aboutIntent);
                break;
            case R.id.ist_check_version:
                // There are three paths. If the version is marked latest, only a toast is shown.
                // If no URL is known yet, the config is fetched first. If a URL is known, the
                // cached config is read again and the dialog opens only if its version code is
                // still above 9.
                if (isLatestVersion) {
                    Toast.makeText(getActivity(), R.string.current_latest_version, Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(androidDownloadUrl)) {
                        checkVersionUpdate();
                    } else {
                        GlobalConfig globalConfig = LaiyinApplication.getInsatance().globalConfig;
                        if (globalConfig.androidLatestVersionCode > 9) {
                            androidDownloadUrl = globalConfig.androidDownloadUrl;
                            updateAppVersion(globalConfig);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Runs on the main thread and refreshes the version row from the config the application holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateVersion(UpdateVersionEvent event) {
        updateVersionInfo();
    }

    /**
     * 更新版本信息显示
     */
    private void updateVersionInfo() {
        // Does nothing while the application holds no config.
        if (LaiyinApplication.getInsatance().globalConfig != null) {
            // A version code of 10 marks the row as needing an update and stores the download URL.
            // A code of 9 or lower marks the app as latest and shows the current_version text
            // followed by 1.2.2.
            if (LaiyinApplication.getInsatance().globalConfig.androidLatestVersionCode > 9) {
                androidDownloadUrl = LaiyinApplication.getInsatance().globalConfig.androidDownloadUrl;
                istCheckVersion.setText(getString(R.string.current_need_update));
                istCheckVersion.setTextColor(R.color.toolbar_start);
            } else {
                isLatestVersion = true;
                istCheckVersion.setText(getString(R.string.current_version) + "1.2.2");
                istCheckVersion.setTextColor(R.color.toolbar_start);
            }
        }
    }

    /**
     * 检查版本是否需要更新
     */
    private void checkVersionUpdate() {
        // Caches the fetched config on the application, so later clicks and updateVersionInfo
        // reuse it. This path never sets isLatestVersion, and in the latest case it leaves
        // androidDownloadUrl empty, so the next click fetches again.
        HaizhiRestClient.get("laiyin/api/TribeGlobalConfigs/configVariables")
                .tag(this)
                .params("access_token", LaiyinPrefences.getAccesstoken(getActivity()))
                .execute(new WbgResponseCallback<WbgResponse<GlobalConfig>>() {

                    @Override
                    public void onSuccess(WbgResponse<GlobalConfig> response) {
                        GlobalConfig globalConfig = response.body;
                        if (globalConfig != null) {
                            LaiyinApplication.getInsatance().globalConfig = globalConfig;
                            if (globalConfig.androidLatestVersionCode > 9) {
                                androidDownloadUrl = globalConfig.androidDownloadUrl;
                                updateAppVersion(globalConfig);
                            } else {
                                Toast.makeText(getActivity(), R.string.current_latest_version, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * app应用版本更新
     */
    private void updateAppVersion(final GlobalConfig globalConfig) {
        // The sure button downloads the config's URL. The cancel button may record the
        // never-remind choice for this version code.
        UniversalDialog updateDialog = new UniversalDialog(getActivity(), getResources().getString(R.string.version_update), globalConfig.androidUpdateMessage,
                getString(R.string.update_rightnow), getString(R.string.update_next), true, new UniversalDialog.ActionCallbackListenner() {
            @Override
            public void actionSure(boolean neverRemind) {
                try {
                    // Uses the URL of the config the dialog was built from, not the
                    // androidDownloadUrl field.
                    downloadApkAndUpdate(globalConfig.androidDownloadUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void actionCancel(boolean neverRemind) {
                // The version code is saved only when the dialog reports neverRemind as true. Any
                // other cancel leaves preferences untouched.
                if (neverRemind) {
                    try {
                        LaiyinPrefences.setUpdateAppVersionNervRemind(getActivity(), globalConfig.androidLatestVersionCode, neverRemind);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        updateDialog.show();
    }


    /**
     * 下载app版本更新
     */
    private void downloadApkAndUpdate(final String androidDownloadUrl) {
        // The toast only announces the download. UpdateAppService performs it from the given URL.
        Toast.makeText(mContext, R.string.download_doing, Toast.LENGTH_SHORT).show();
        UpdateAppService.startService(getActivity(), androidDownloadUrl);
    }


}
