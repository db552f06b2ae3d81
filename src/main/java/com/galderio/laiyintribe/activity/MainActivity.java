/*
 * Drives the app's home screen: it binds the header and four widget views, asks for storage
 * access, and fills the widgets from several server requests. Creation fetches the user's factor
 * totals, the latest unread message and the global config once, while every resume refetches the
 * applet list and reminder list. Results go either into views or into fields on the shared
 * LaiyinApplication instance (totalFactor, totalPulsation, globalConfig). The @Subscribe handlers
 * re-run the same fetches when other screens post update events. A second back press within two
 * seconds posts an ExitEvent instead of closing this screen directly.
 */
package com.galderio.laiyintribe.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.UpdateAppService;
import com.galderio.laiyintribe.app.Api;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.dialog.UniversalDialog;
import com.galderio.laiyintribe.model.AnnounceMessage;
import com.galderio.laiyintribe.model.AppFactorWidgetData;
import com.galderio.laiyintribe.model.AppMedicationWidgetData;
import com.galderio.laiyintribe.model.AppletList;
import com.galderio.laiyintribe.model.ExitEvent;
import com.galderio.laiyintribe.model.GetUserFactorResult;
import com.galderio.laiyintribe.model.GlobalConfig;
import com.galderio.laiyintribe.model.ReminderList;
import com.galderio.laiyintribe.model.UpdateFactorEvent;
import com.galderio.laiyintribe.model.UpdateImpluseEvent;
import com.galderio.laiyintribe.model.UpdateMedicationEvent;
import com.galderio.laiyintribe.model.UpdateVersionEvent;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.utils.Utils;
import com.galderio.laiyintribe.views.BannerWidgetView;
import com.galderio.laiyintribe.views.FactorWidgetView;
import com.galderio.laiyintribe.views.MedicationWidgetView;
import com.galderio.laiyintribe.views.ReminderCardWidgetView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {

    /**
     * Red dot in the toolbar; visible only after the latest unread message came back with
     * non-empty content.
     */
    @BindView(R.id.iv_unread_flag)
    ImageView ivUnreadFlag;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Tapping this area hides the red dot and opens the message list.
     */
    @BindView(R.id.layout_meesage_pre)
    RelativeLayout layoutMeesagePre;
    /**
     * Shares a slot with medicationWidgetView; updateFactorWidget makes exactly one of the two
     * visible, chosen by the type of the first widget's data.
     */
    @BindView(R.id.factor_widget_view)
    FactorWidgetView  factorWidgetView;
    @BindView(R.id.medication_widget_view)
    MedicationWidgetView medicationWidgetView;
    @BindView(R.id.remind_card_view)
    ReminderCardWidgetView reminderCardWidgetView;
    @BindView(R.id.banner_widget_view)
    BannerWidgetView  bannerWidgetView;

    /**
     * Compared in onRequestPermissionsResult so that only this storage request's result is handled
     * there.
     */
    private static final int PERMISSION_REQUEST_CODE_SDCARD = 17;
    /**
     * Both storage permissions are requested together, and a denial of either one triggers the
     * warning toast.
     */
    private String[] requiredPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before anything below runs, because the network callbacks set
        // visibility and data on these fields.
        ButterKnife.bind(this);

        // The system dialog's answer arrives later in onRequestPermissionsResult; initData runs
        // right away without waiting for it.
        requestSysPermission();

        initData();
    }

    private void initData() {
        // Only getIntentPassword sets this extra, so a launch through getIntent reads the default
        // false.
        boolean isSetPassword = getIntent().getBooleanExtra("set_password", false);
        if (isSetPassword) {
            // The password screen opens on top of this one, and the three requests below still
            // start for this activity.
            Intent intent = PasswordManageActivity.getIntent(MainActivity.this, 3);
            startActivity(intent);
        }
        // These three requests run once per creation, unlike the applet and reminder lists, which
        // are refreshed on every resume.
        getUserFactor();
        getLatestUnreadMessage();
        getGlobalConfig();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here lets the widgets pick up changes made on other screens; an
        // UpdateMedicationEvent triggers the same pair of calls.
        getAppletList();
        getReminderList();
    }


    private void requestSysPermission() {
        // If the check fails, both permissions are requested again rather than just the missing
        // one.
        if (!Utils.checkPermissions(this, requiredPermissions)) {
            ActivityCompat.requestPermissions(this, requiredPermissions, PERMISSION_REQUEST_CODE_SDCARD);
        }
    }

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        return intent;
    }

    public static Intent getIntentPassword(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("set_password", true);
        return intent;
    }


    /**
     * Both click targets share one handler, and it branches on the clicked view's id.
     */
    @OnClick({R.id.iv_me, R.id.layout_meesage_pre})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_me:
                //个人信息
                MeActivity.showActivity(this);
                break;
            case R.id.layout_meesage_pre:
                //跳转站内信
                showUnreadMessageFlag(false);
                //跳转消息列表
                Intent intent = MessageListActivity.getIntent(this);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 获取活力值、脉动值
     */
    private void getUserFactor() {
        // No view is updated here; the totals are only stored on the application instance. Empty
        // strings keep the earlier value: for a totalFactor of "" and a totalPulsation of "12",
        // only totalPulsation is overwritten.
        Api.getInstance().getUserApi().getUserFactor(this, new WbgResponseCallback<WbgResponse<GetUserFactorResult>>() {
            @Override
            public void onSuccess(WbgResponse<GetUserFactorResult> response) {
                GetUserFactorResult getUserFactorResult =  response.body;
                if (getUserFactorResult != null) {
                    //需判断数据是否为空
                    if (!TextUtils.isEmpty(getUserFactorResult.totalFactor)) {
                        LaiyinApplication.getInsatance().totalFactor = getUserFactorResult.totalFactor;

                    }
                    if (!TextUtils.isEmpty(getUserFactorResult.totalPulsation)) {
                        LaiyinApplication.getInsatance().totalPulsation = getUserFactorResult.totalPulsation;
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 获取最新未读消息
     */
    private void getLatestUnreadMessage() {

        // The request is tagged with this activity and carries the access token kept in
        // LaiyinPrefences.
        HaizhiRestClient.get("laiyin/api/TribeUserMessages/latestUnreadMessage")
                .tag(this)
                .params("access_token", LaiyinPrefences.getAccesstoken(this))
                .execute(new WbgResponseCallback<WbgResponse<AnnounceMessage>>() {
                    @Override
                    public void onSuccess(WbgResponse<AnnounceMessage> response) {
                        AnnounceMessage announceMessage = response.body;
                        // A null body or blank content counts as no message, so the dot is hidden.
                        if (announceMessage != null && !TextUtils.isEmpty(announceMessage.messageContent)) { //有消息时，显示顶部小红点
                            showUnreadMessageFlag(true);
                        } else {//没有消息时，隐藏小红点
                            showUnreadMessageFlag(false);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        // If the request fails, the dot is hidden as well, so a stale dot is never
                        // left showing.
                        showUnreadMessageFlag(false);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 是否显示未读消息“小红点”
     */
    private void showUnreadMessageFlag(boolean isShowFlag) {
        if (isShowFlag) {
            ivUnreadFlag.setVisibility(View.VISIBLE);
        } else {
            ivUnreadFlag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE_SDCARD) {
            // An empty result array counts as denied. The loop stops at the first denial, so
            // [GRANTED, DENIED] yields false and shows the toast.
            boolean hasPermission = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                    break;
                }
            }
            if (!hasPermission) {
                showToastRes(R.string.sdcard_permission_tip);
            }
        }
    }

    /**
     * 获取全局配置
     */
    private void getGlobalConfig() {
        HaizhiRestClient.get("laiyin/api/TribeGlobalConfigs/configVariables")
                .tag(this)
                .params("access_token", LaiyinPrefences.getAccesstoken(this))
                .execute(new WbgResponseCallback<WbgResponse<GlobalConfig>>() {
                    @Override
                    public void onSuccess(WbgResponse<GlobalConfig> response) {
                        GlobalConfig globalConfig = response.body;
                        if (globalConfig != null) {
                            // The config is stored on the application instance before
                            // UpdateVersionEvent is posted, so it is already in place when the
                            // event goes out.
                            LaiyinApplication.getInsatance().globalConfig = globalConfig;
                            // The never-remind flag is read under this exact version code, the
                            // same key that actionCancel stores under.
                            boolean neverRemind = LaiyinPrefences.getUpdateAppVersionNervRemind(MainActivity.this, globalConfig.androidLatestVersionCode);
                            EventBus.getDefault().post(new UpdateVersionEvent());
                            // The dialog appears only when the code exceeds 9 and no flag is
                            // stored for it. With code 12 and no flag, the dialog shows; with code
                            // 9, nothing happens.
                            if (globalConfig.androidLatestVersionCode > 9 && !neverRemind) {
                                updateAppVersion(globalConfig);
                            }
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        super.onError(errorCode, errorMessage);

                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }


    private void updateAppVersion(final GlobalConfig globalConfig) {
        // Confirming starts the APK download. Cancelling stores the never-remind flag only when
        // the dialog passes true.
        UniversalDialog dialog = new UniversalDialog(MainActivity.this, getResources().getString(R.string.version_update), globalConfig.androidUpdateMessage, getString(R.string.update_rightnow), getString(R.string.update_next), true, new UniversalDialog.ActionCallbackListenner() {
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
                // If the user cancels without opting out, nothing is stored, and the dialog
                // returns the next time getGlobalConfig succeeds, which happens on the next
                // creation.
                if (neverRemind) {
                    try {
                        LaiyinPrefences.setUpdateAppVersionNervRemind(MainActivity.this, globalConfig.androidLatestVersionCode, neverRemind);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * 准备下载升级包
     */
    private void downloadApkAndUpdate(String androidDownloadUrl) {
        // The toast is shown before the download service is started with the URL taken from the
        // config.
        showToastRes(R.string.download_doing);
        //调用服务下载
        UpdateAppService.startService(this, androidDownloadUrl);
    }

    /**
     * Starting at 0 makes the first back press always exceed the 2000 ms window, so the first
     * press shows the tip.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Pressing at t and again at t+1500 posts an ExitEvent; pressing again at t+2500
            // instead shows the tip and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showToastRes(R.string.press_once_exit);
                exitTime = System.currentTimeMillis();
            } else {
                // The exit time is not reset here, so further presses within the same window keep
                // posting ExitEvent.
                EventBus.getDefault().post(new ExitEvent());
            }
            // Returning true consumes the back press, so the default handling never finishes this
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Subscribe
    public  void onEventMainThread(UpdateImpluseEvent impluseEvent) {
        // Only the stored totals on the application instance are refreshed; no view is redrawn
        // here.
        getUserFactor();
    }

    @Subscribe
    public  void onEventMainThread(UpdateFactorEvent factorEvent) {
        // The new number and its position are passed straight to the factor widget without a
        // server call.
        factorWidgetView.refreshFactorNum(factorEvent.factorNum, factorEvent.position);
    }

    @Subscribe
    public void onEventMainThread(UpdateMedicationEvent medicationEvent) {
        getAppletList();
        getReminderList();
    }


    /**
     *  获取小应用列表
     */
    public void getAppletList() {
        // Unlike the other requests, this one reads the response's data field rather than body.
        Api.getInstance().getUserApi().appletList(this, new WbgResponseCallback<WbgResponse<AppletList>>() {

            @Override
            public void onSuccess(WbgResponse<AppletList> appletListWbgResponse) {
                super.onSuccess(appletListWbgResponse);
                try {
                    AppletList appletList = appletListWbgResponse.data;
                    // Both updates share one try block, so an exception in updateFactorWidget also
                    // skips updateBanner.
                    updateFactorWidget(appletList);
                    updateBanner(appletList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);

            }
        });
    }

    /**
     * 更新Banner栏位
     */
    private void updateBanner(AppletList appletList) {
        // If there are no banners, the banner view keeps whatever it showed before.
        if (appletList == null || appletList.bannerList == null || appletList.bannerList.size() == 0) {
            return;
        }
        // Only the first banner is used, and it is shown together with the whole icon list.
        bannerWidgetView.setData(appletList.bannerList.get(0), appletList.iconList);
    }

    /**
     *  更新活力值或者用药栏位
     */
    private void updateFactorWidget(AppletList appletList) {
        if (appletList == null || appletList.widgetList == null
                || appletList.widgetList.size() == 0) {
            return;
        }
        // Only the first widget entry is inspected. Any other data type leaves both views'
        // visibility unchanged.
        if (appletList.widgetList.get(0).getData() instanceof  AppFactorWidgetData) {
            AppFactorWidgetData appFactorWidgetData = (AppFactorWidgetData) appletList.widgetList.get(0).getData();

            // The second argument is true on this path.
            factorWidgetView.initViewData(appFactorWidgetData, true);
            medicationWidgetView.setVisibility(View.GONE);
            factorWidgetView.setVisibility(View.VISIBLE);
        } else if (appletList.widgetList.get(0).getData() instanceof  AppMedicationWidgetData) {
            AppMedicationWidgetData appMedicationWidgetData = (AppMedicationWidgetData) appletList.widgetList.get(0).getData();

            medicationWidgetView.refreshData(appMedicationWidgetData);
            medicationWidgetView.setVisibility(View.VISIBLE);
            factorWidgetView.setVisibility(View.GONE);
        }

    }

    /**
     * 获取提醒卡片
     */
    public void getReminderList() {
        Api.getInstance().getUserApi().reminderList(this, new WbgResponseCallback<WbgResponse<ReminderList>>() {
            @Override
            public void onSuccess(WbgResponse<ReminderList> reminderListWbgResponse) {
                super.onSuccess(reminderListWbgResponse);
                try {
                    ReminderList reminderList = reminderListWbgResponse.data;
                    // A null list keeps the previous cards, while an empty non-null list is passed
                    // on to the view.
                    if (reminderList == null || reminderList.reminderList == null) {
                        return;
                    }
                    reminderCardWidgetView.setData(reminderList.reminderList);
                    // The listener is replaced on every fetch. Confirming a reminder re-queries
                    // the latest unread message, so the red dot can reappear.
                    reminderCardWidgetView.setOnConfirmListener(new ReminderCardWidgetView.OnConfirmListener() {
                        @Override
                        public void OnConfirm() {
                            getLatestUnreadMessage();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);

            }
        });
    }
}
