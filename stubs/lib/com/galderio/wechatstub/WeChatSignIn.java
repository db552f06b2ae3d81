/*
 * Stands in for the WeChat app's sign-in (the WeChat OpenSDK's SendAuth request, answered by the
 * WeChat app through the calling app's wxapi.WXEntryActivity). WeChat sign-in is a sign-in service
 * that is not rebuilt here: this plain class answers at once with an auth code that names a WeChat
 * identity. The replacement server takes that code as the identity itself.
 *
 * Tries and tests choose the identity with WeChatSignIn.identity, or play a phone without the
 * WeChat app with WeChatSignIn.installed = false. Left alone, the identity is derived from the
 * device, so one device always signs in as the same WeChat user.
 */
package com.galderio.wechatstub;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

public final class WeChatSignIn {

    /** The WeChat identity of the next sign-in; null or empty means the one derived from the device. */
    public static volatile String identity;

    /** False plays a phone without the WeChat app: no auth code can be had. */
    public static volatile boolean installed = true;

    private WeChatSignIn() {
    }

    public static boolean isInstalled(Context context) {
        return installed;
    }

    /**
     * The auth code the WeChat app would hand back after the user agreed, or null when WeChat is
     * not installed.
     */
    public static String requestAuthCode(Context context) {
        if (!installed) {
            return null;
        }
        String id = identity;
        if (TextUtils.isEmpty(id)) {
            id = deviceIdentity(context);
        }
        return id;
    }

    private static String deviceIdentity(Context context) {
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            // no secure settings: fall back to the build below
        }
        if (TextUtils.isEmpty(androidId)) {
            androidId = Integer.toHexString((Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.FINGERPRINT).hashCode());
        }
        return "wx_" + androidId;
    }
}
