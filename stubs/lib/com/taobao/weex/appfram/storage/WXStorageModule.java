/*
 * Stand-in for the Weex SDK's com.taobao.weex.appfram.storage.WXStorageModule, the JS
 * "storage" module. The SDK keeps the pairs in SQLite; the stand-in keeps them in the
 * SharedPreferences file "weex_storage" of the application given to WXSDKEngine.initialize.
 * As in the SDK, an empty key or value is refused and the callback, when given, gets the result.
 */
package com.taobao.weex.appfram.storage;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class WXStorageModule extends WXModule {

    public static final String PREFERENCES_NAME = "weex_storage";

    public void setItem(String key, String value, JSCallback callback) {
        Application app = WXSDKEngine.getApplication();
        boolean ok = app != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value);
        if (ok) {
            ok = app.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                    .edit().putString(key, value).commit();
        }
        if (callback != null) {
            Map<String, Object> result = new HashMap<>();
            result.put("result", ok ? "success" : "failed");
            result.put("data", ok ? "undefined" : "invalid_param");
            callback.invoke(result);
        }
    }
}
