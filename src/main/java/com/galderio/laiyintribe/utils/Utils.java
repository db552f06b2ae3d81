/*
 * Stateless Android helpers for permissions, clipboard, screen sizes, dp conversion, query lookup
 * in urls, connectivity and opening a browser; the clipboard and dp helpers read App.INSTANCE
 * instead of taking a Context.
 */
package com.galderio.laiyintribe.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

public class Utils {

    /**
     * 检查单个权限是否已授予
     */
    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 检查多个权限，全部授予才返回true
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        // An empty array has nothing to fail, so it yields true; checking stops at the first
        // permission not granted.
        for (String permission : permissions) {
            if (!checkPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 复制到剪贴板，使用App的全局Context
     */
    public static void copyContent(String content) {
        ClipboardManager clipboard = (ClipboardManager) App.INSTANCE.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", content));
        }
    }

    /**
     * dp转px。Rounds half away from zero, so dip2px(-2) == -dip2px(2).
     */
    public static int dip2px(int dp) {
        // Without App.INSTANCE the system resources supply the density.
        Resources resources = App.INSTANCE != null ? App.INSTANCE.getResources() : Resources.getSystem();
        float px = dp * resources.getDisplayMetrics().density;
        // The int cast cuts toward zero, so the half is added or taken by sign: density 1.5 and dp
        // 3 give 4.5 + 0.5 = 5, and dp -3 gives -4.5 - 0.5 = -5.
        return (int) (px >= 0 ? px + 0.5f : px - 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕宽度减去dp边距后的宽度(px)
     */
    public static int getViewWidth(int dp, Context context) {
        // The margin is converted with App's density, not with that of the given context.
        return getScreenWidth(context) - dip2px(dp);
    }

    /**
     * 取url参数的值，在'?'之后(hash路由的参数也算)查找key；没有时返回null
     */
    public static String getURLKeyParams(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return null;
        }
        // Each '?', '&' or '#' starts a segment that runs to the next such mark and is read as
        // name=value, the first match winning: in "p?from=app#/detail?id=7&tag", key id gives "7",
        // key tag gives "" and key x gives null; the "/detail" after '#' is checked as a name too.
        int start = url.indexOf('?');
        while (start >= 0) {
            int end = start + 1;
            while (end < url.length() && url.charAt(end) != '&' && url.charAt(end) != '#' && url.charAt(end) != '?') {
                end++;
            }
            String pair = url.substring(start + 1, end);
            int eq = pair.indexOf('=');
            String name = eq >= 0 ? pair.substring(0, eq) : pair;
            if (key.equals(name)) {
                return eq >= 0 ? Uri.decode(pair.substring(eq + 1)) : "";
            }
            // Reaching the end of the string ends the scan.
            start = end < url.length() ? end : -1;
        }
        return null;
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // No active network gives null and so false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 用系统浏览器打开url；可从Service调用
     */
    public static void openUriBrower(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The new-task flag lets a Service or Application context start the browser; when no app
        // handles the uri, only the stack trace is logged.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            HaizhiLog.printStackTrace(e);
        }
    }
}
