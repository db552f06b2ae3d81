/*
 * Stand-in for the Weex SDK's com.taobao.weex.WXSDKEngine (the SDK is not on Maven Central and its
 * JS engine is native code). It keeps the application for the stand-in storage module and checks
 * module registrations as the SDK does. No JS runs, so no registered module is ever called.
 */
package com.taobao.weex;

import android.app.Application;
import android.text.TextUtils;

import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {

    private static final Map<String, String> customOptions = new HashMap<>();
    private static Application application;

    public static void addCustomOptions(String key, String value) {
        customOptions.put(key, value);
    }

    public static void initialize(Application app, InitConfig initConfig) {
        application = app;
    }

    /**
     * As in the SDK, an empty name or a missing class is refused with a WXException.
     */
    public static void registerModule(String moduleName, Class<? extends WXModule> moduleClass) throws WXException {
        if (TextUtils.isEmpty(moduleName) || moduleClass == null) {
            throw new WXException("Invalid module: " + moduleName);
        }
    }

    /** The application given to initialize, or null before it; the stand-in storage uses it. */
    public static Application getApplication() {
        return application;
    }
}
