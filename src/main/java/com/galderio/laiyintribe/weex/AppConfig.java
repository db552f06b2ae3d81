package com.galderio.laiyintribe.weex;

import android.content.Context;

import com.galderio.laiyintribe.utils.HaizhiLog;

import java.io.IOException;

/**
 * Weex配置
 * The Weex pages are JS bundles shipped under assets/dist/views and opened by WXNCPageActivity as
 * file://assets/dist/views/&lt;name&gt;. init() logs, once at start-up, how many the build carries;
 * a page whose bundle is missing shows an error text instead.
 */
public class AppConfig {

    /** Where the task pages' bundles live inside the assets. */
    public static final String BUNDLE_DIR = "dist/views";

    public static void init(Context context) {
        int count = 0;
        try {
            String[] bundles = context.getAssets().list(BUNDLE_DIR);
            count = bundles == null ? 0 : bundles.length;
        } catch (IOException e) {
            HaizhiLog.e("weex", "cannot list assets/" + BUNDLE_DIR, e);
        }
        HaizhiLog.d("weex", count + " bundles in assets/" + BUNDLE_DIR);
    }
}
