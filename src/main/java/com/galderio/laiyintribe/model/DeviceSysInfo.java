/*
 * Snapshot of device and app details, filled in once by the constructor from Build and the screen
 * size helpers. The fields stay public and mutable afterwards.
 */
package com.galderio.laiyintribe.model;

import android.content.Context;
import android.os.Build;

import com.galderio.laiyintribe.utils.Utils;

/**
 * @Description: app的基础信息
 *
 */
public class DeviceSysInfo {
    //平台 IOS Android
    public String platform;
    //APP版本号
    public String appVersion;
    //手机型号
    public String deviceModel;
    //操作系统版本
    public String osVersion;
    //屏幕的宽度
    public float deviceWidth;
    //屏幕的高度
    public float deviceHeight;
    public DeviceSysInfo(Context mContext){
        this.platform = "android";
        // The app version is a fixed string here rather than being read from the package info.
        this.appVersion = "1.2.2";
        this.deviceModel = Build.MODEL;
        this.osVersion = Build.VERSION.RELEASE;
        // Width and height come from the shared Utils helpers and are stored as floats.
        this.deviceWidth = Utils.getScreenWidth(mContext);
        this.deviceHeight = Utils.getScreenHeight(mContext);
    }
}
