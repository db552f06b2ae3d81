/*
 * Detects whether a navigation bar is on screen by comparing two heights read through the
 * WindowManager: the usable display height and the physical display height. setNavigationListener
 * compares them once. Only when they differ does it attach a global-layout listener, which calls
 * hide when the root view fills the real height and show otherwise.
 */
package com.galderio.laiyintribe.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * 获取屏幕高度，只是屏幕内容高度，不包含虚拟导航栏高度
     */
    public static int getHeight(Context context) {
        int height = 0;
        // Without a WindowManager the height stays 0.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if(wm == null) {
            return height;
        }
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        return height;
    }

    /**
     * 获取屏幕真实高度,可能包含虚拟导航条高度
     */
    public static int getRealHeight(Context context) {
        int height = 0;
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if(wm == null) {
            return height;
        }
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics exists only from API 17; below that the fallback returns the same value
        // as getHeight, so setNavigationListener then registers nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(dm);
        }else{
            display.getMetrics(dm);
        }
        height = dm.heightPixels;
        return height;
    }

    /**
     * 设置虚拟导航条状态监听,此封装监听支持全面屏navigation bar的隐藏与显示
     */
    public static void setNavigationListener(final View rootView, final NavigationListener navigationListener) {
        if(rootView == null) {
            return;
        }
        if(navigationListener == null) {
            return;
        }
        int realHeight = getRealHeight(rootView.getContext());
        int normalHeight = getHeight(rootView.getContext());
        // Equal heights mean no bar takes space, so no listener is attached and neither callback
        // ever fires.
        if(realHeight == normalHeight) {
            return;
        }
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            int rootViewHeight;
            @Override
            public void onGlobalLayout() {
                int rootHeight = rootView.getHeight();
                // Global layout fires on many passes; the cached height, starting at 0, makes the
                // callbacks run only when the root height actually changes.
                if(rootViewHeight == rootHeight) {
                    return;
                }
                rootViewHeight = rootHeight;
                // For example, with a real height of 2340, a root height of 2340 calls hide and a
                // root of 2214 calls show.
                if(rootViewHeight == getRealHeight(rootView.getContext())){
                    if(navigationListener != null) {
                        navigationListener.hide();
                    }
                }else{
                    if(navigationListener != null) {
                        navigationListener.show();
                    }
                }
            }
        });
    }

    public interface NavigationListener{
        public void hide();
        public void show();
    }
}
