/*
 * Stand-in for the Weex plugin loader's com.alibaba.weex.plugin.loader.WeexPluginContainer (not
 * on Maven Central). The loader registers the plugins found in the app's generated plugin list;
 * this app has none, so loading them does nothing.
 */
package com.alibaba.weex.plugin.loader;

import android.content.Context;

public class WeexPluginContainer {

    public static void loadAll(Context context) {
    }
}
