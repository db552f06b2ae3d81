/*
 * Looks up resource IDs by name in the app's own package, using the context held in App.INSTANCE,
 * so every method fails if that instance is null. Each lookup goes through
 * Resources.getIdentifier, which returns 0 when no resource of that name and type exists, so
 * callers must treat 0 as "not found" before using the ID.
 */
package com.galderio.laiyintribe.utils;

import android.content.Context;

public class ContextUtil {

    private static final String NOTIFICATION_ICON_NAME = "notification_default_icon";
    private static final String APP_LOGO_ICON_NAME = "icon";
    private static final String APP_NAME = "app_name";
    private static final String MODULE_NAME_OA = "oa";
    public static final String MODULE_NAME_DESIGN = "design";

    /**
     * 获取应用程序上下文
     */
    public static Context getAppContext() {
        return App.INSTANCE;
    }

    /**
     * 获取包名
     */
    public static String getPackageName() {
        return App.INSTANCE.getPackageName();
    }

    /**
     * 获取资源ID
     */
    public static int getResId(String animName, String type) {
        // Generic form: the first argument is any resource name and type is the resource type
        // folder, for example "drawable" or "string", despite the parameter name.
        return getAppContext().getResources().getIdentifier(animName, type, getPackageName());
    }

    public static int getAnimResId(String animName) {
        return getAppContext().getResources().getIdentifier(animName, "anim", getPackageName());
    }

    public static int getDrawableResId(String drawable) {
        return getAppContext().getResources().getIdentifier(drawable, "drawable", getPackageName());
    }

    public static int getNotificationIconResId() {
        // Looks up the drawable named notification_default_icon; a build without it gets 0 here.
        return getAppContext().getResources().getIdentifier(NOTIFICATION_ICON_NAME, "drawable",
                getPackageName());
    }

    public static int getAppLogoIconResId() {
        return getAppContext().getResources().getIdentifier(APP_LOGO_ICON_NAME, "drawable",
                getPackageName());
    }

    public static int getAppNameStringResId() {
        return getAppContext().getResources().getIdentifier(APP_NAME, "string", getPackageName());
    }

}
