/*
 * Application subclass that sets up process-wide services at startup and keeps app-wide session
 * state. onCreate configures the network environment, publishes the static instance, computes a
 * device identifier, and initializes the REST client through Api. It then initializes Fresco on
 * that same OkHttp client, followed by Weex and the crash handler. The cached user is loaded
 * lazily from preferences, logoutAction tears the session down and opens the sign-in screen, and a
 * list of activities lets callers finish them together.
 */
package com.galderio.laiyintribe.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.alibaba.weex.plugin.loader.WeexPluginContainer;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;
import com.galderio.laiyintribe.activity.UserSignActivity;
import com.galderio.laiyintribe.model.ExitEvent;
import com.galderio.laiyintribe.model.GlobalConfig;
import com.galderio.laiyintribe.model.UserInfo;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.utils.OpenUDIDManager;
import com.galderio.laiyintribe.weex.AppConfig;
import com.galderio.laiyintribe.weex.ImageAdapter;
import com.galderio.laiyintribe.weex.WXEventModule;
import com.galderio.laiyintribe.weex.WXNCMyModule;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Global Application
 */

public class LaiyinApplication extends Application {

	/**
	 * Assigned in onCreate; getInsatance returns null before that.
	 */
	private volatile static LaiyinApplication mApplication;

	public static LaiyinApplication getInsatance() {
		return mApplication;
	}
	public UserInfo user;
	/**
	 * Reads preferences only while the field is null, and returns null when no user is stored.
	 */
	public UserInfo getUserInfo() {
		if (this.user == null) {
			this.user = LaiyinPrefences.getUserInfoObject(getApplicationContext());
			return this.user;
		}

		return this.user;
	}

	public GlobalConfig globalConfig;

	public int directInvitee;
	public int indirectInvitee;
	public int directInviteeLimit;
	public String totalFactor = "0";
	public String totalPulsation = "0";

	/** 退出登录对话框是否显示*/
	public boolean hasLogOut;

    @Override
    public void onCreate() {
        super.onCreate();

		NetConstants.initEnv();
        // Must be assigned before getPhoneDeviceId and Api.getInstance run, because both reach
        // back into the application instance.
        mApplication = this;
		OpenUDIDManager.sync(this);
		imei = getPhoneDeviceId();
		oList = new ArrayList<Activity>();

		android.os.StrictMode.VmPolicy.Builder builder = new android.os.StrictMode.VmPolicy.Builder();
		android.os.StrictMode.setVmPolicy(builder.build());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			builder.detectFileUriExposure();
		}

		// Must come before the Fresco setup, which passes HaizhiRestClient.getHttpClient() into
		// the image pipeline so that images use the client the Api constructor configured.
		Api.getInstance().init();

		//初始化Fresco框架 Initialize Fresco Framework
		DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(mApplication)
				.setBaseDirectoryName("cache")
				.setBaseDirectoryPath(mApplication.getExternalCacheDir())
				.setMaxCacheSize(314572800L)
				.setMaxCacheSizeOnLowDiskSpace(104857600L)
				.setMaxCacheSizeOnVeryLowDiskSpace(31457280L)
				.build();

		// Images are downsampled and decoded as RGB_565, two bytes per pixel instead of four for
		// ARGB_8888, which halves bitmap memory; native code is turned off.
		ImagePipelineConfig config = OkHttpImagePipelineConfigFactory
				.newBuilder(mApplication, HaizhiRestClient.getHttpClient())
				.setMainDiskCacheConfig(diskCacheConfig)
				.setDownsampleEnabled(true)
				.setBitmapsConfig(Bitmap.Config.RGB_565)
				.experiment().setNativeCodeDisabled(true)
				.build();
		Fresco.initialize(mApplication, config);


		/*======weex=======*/
		// 注册一些初始化参数
		WXSDKEngine.addCustomOptions("appName", "WXSample");
		WXSDKEngine.addCustomOptions("appGroup", "WXApp");
		WXSDKEngine.initialize(this,
				new InitConfig.Builder()
						.setImgAdapter(new ImageAdapter())
						.build()
		);

		// A registration failure is only printed, and startup goes on with whichever modules did
		// register.
		try {
			WXSDKEngine.registerModule("WXNCMyModule", WXNCMyModule.class);
			WXSDKEngine.registerModule("event", WXEventModule.class);
		} catch (WXException e) {
			e.printStackTrace();
		}

		AppConfig.init(this);
		WeexPluginContainer.loadAll(this);
		/*======weex=======*/

		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(this);
    }

	public static String imei;

	private List<Activity> oList;

	/**
	 * 获取唯一标识符。
	 */
	public static String getUDID() {
		if (OpenUDIDManager.isInitialized()) {
			// Joins both parts with an underscore; for example, imei "A1" and OpenUDID "X" give
			// "A1_X".
			return imei + "_" + OpenUDIDManager.getOpenUDID();
		} else {
			return imei;
		}
	}

	/**
	 * When the permission is granted, returns the telephony device ID, or getUDID if that ID is
	 * empty or the telephony call throws.
	 */
	public String getPhoneDeviceId() {
		String deviceId = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) mApplication
					.getSystemService(Context.TELEPHONY_SERVICE);

			if (ActivityCompat.checkSelfPermission(LaiyinApplication.this, Manifest.permission
					.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "123";
            }
			deviceId = telephonyManager.getDeviceId();

		} catch (Exception e) {
		}
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = getUDID();
		}

		return deviceId;
	}
	/**
	 * Only the first call after a login does anything; UserManager.loginSuccess resets hasLogOut.
	 */
	public void logoutAction(Activity context) {
		// 避免重复弹出该对话框
		if (hasLogOut) return;
		hasLogOut = true;

		EventBus.getDefault().post(new ExitEvent());
		// Preferences are cleared before user is nulled, so a later getUserInfo cannot reload the
		// old user.
		LaiyinPrefences.clear(context);
		UserManager.getInstance().logout();
		user = null;
		// Also drops all WebView cookies, so web pages opened after a new login do not carry over
		// the old session.
		clearWebCookie();

		Intent signIntent = UserSignActivity.getIntent(context);
		context.startActivity(signIntent);
	}
	public void clearWebCookie() {
		try {
			// Any exception from the cookie calls is ignored, so logout still proceeds to the
			// sign-in screen.
			CookieSyncManager.createInstance(getInsatance().getApplicationContext());
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.removeAllCookie();
			CookieSyncManager.getInstance().sync();
		} catch (Exception e) {
		}
	}

	// 添加Activity到容器中
	public void addActivity(Activity activity) {
		// 判断当前集合中不存在该Activity
		if (!oList.contains(activity)) {
			// The contains check keeps each activity in the list at most once.
			oList.add(activity);// 把当前Activity添加到集合中
		}
	}

	// 从容器中移除Activity并finish
	public void removeActivity(Activity activity) {
		if (oList.contains(activity)) {
			oList.remove(activity);
			// Only activities tracked in the list are finished here.
			activity.finish();
		}

	}

	// 遍历所有Activity并finish
	public void removeALLActivity() {
		// Activities stay in the list after being finished here; only removeActivity takes them
		// out.
		for (Activity activity : oList) {
			activity.finish();
		}
	}
}
