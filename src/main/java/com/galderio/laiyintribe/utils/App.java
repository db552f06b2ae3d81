/*
 * Gives static, process-wide access to the Application and helpers built on it. A static
 * initializer finds the Application once by reflection on hidden framework classes, and every
 * resource, toast and context helper reads that shared INSTANCE. Toasts and delayed work go
 * through Bolts tasks on the UI thread executor, so they can be called from any thread. A shared
 * list passes one-shot parameters to activities by class name, and a single shared ProgressDialog
 * is shown on the current unpaused activity and later hidden.
 */
package com.galderio.laiyintribe.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.annotation.DimenRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * 该类提供application的引用全局访问，并提供App访问相关的一系列方法。
 * <p>
 * 该类假设每个进程中只有一个Application对象。
 */
public class App {
    private static final String TAG = "App";

    /**
     * Set exactly once by the static block below; it stays null if both reflective lookups fail,
     * and then every helper that dereferences it throws NullPointerException.
     */
    @SuppressLint("StaticFieldLeak")
    public static Application INSTANCE = null;

    /**
     * 以App的全局静态对象取得进程中的Application对象
     */
    static {
        Application app = null;
        try {
            // First attempt: the hidden AppGlobals.getInitialApplication accessor, invoked
            // statically with a null receiver.
            app = (Application) Class.forName("android.app.AppGlobals")
                    .getMethod("getInitialApplication").invoke(null);
            if (app == null) {
                // A null result is turned into an exception so control falls into the catch block
                // and the ActivityThread fallback is tried.
                throw new IllegalStateException(
                        "Static initialization of Applications must be on main thread.");
            }
        } catch (Exception e) {
            HaizhiLog.e(TAG, "Failed to get current application from AppGlobals."
                    + e.getMessage());
            try {
                // Fallback: ActivityThread.currentApplication, also through reflection; if it
                // fails too, app ends up null.
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception ex) {
                HaizhiLog.e(TAG, "Failed to get current application from ActivityThread."
                        + e.getMessage());
                app = null;
            }
        } finally {
            // Runs on every path, so INSTANCE receives whichever Application was found, or null.
            INSTANCE = app;
        }
    }

    /**
     * 静态方法获取context的Resources对象
     */
    public static Resources getResource() {
        return INSTANCE.getResources();
    }

    /**
     * 根据String的ID获取字符串
     */
    public static String getString(@StringRes int stringID) {
        return INSTANCE.getString(stringID);
    }

    /**
     * 根据Dimension的ID获取尺寸
     */
    public static float getDimension(@DimenRes int dimensionID) {
        return INSTANCE.getResources().getDimension(dimensionID);
    }

    /**
     * 在UI线程上显示一个DisplayShort的Toast
     */
    public static void toast(String message) {
        // Copied into a final local so the anonymous Runnable can capture it; the toast is shown
        // later, not before this method returns.
        final String finalMsg = message;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(INSTANCE, finalMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 在UI线程上显示一个DisplayShort的Toast
     */
    public static void toast(int msgId) {
        final int finalMagId = msgId;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(INSTANCE, finalMagId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 在UI线程上显示一个DisplayLong的toast
     */
    public static void longToast(String message) {
        final String finalMsg = message;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(INSTANCE, finalMsg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 在UI线程上显示一个DisplayLong的toast
     */
    public static void longToast(int msgId) {
        final int finalMagId = msgId;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(INSTANCE, finalMagId, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 获取当前进程的焦点Activity
     */
    @Nullable
    public static Activity topActivity() {
        try {
            // Reads the private mActivities map of the current ActivityThread by reflection and
            // returns the activity of the first record whose paused flag is false.
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object mainActiveThread = activityThreadClass
                    .getMethod("currentActivityThread").invoke(null);
            Field mActivities = activityThreadClass.getDeclaredField("mActivities");
            mActivities.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) mActivities.get(mainActiveThread);
            for (Object record : activities.values()) {
                Class<?> activityRecordClass = record.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                // Paused records are skipped; if several are unpaused, the map's iteration order
                // decides which one is returned.
                if (pausedField.getBoolean(record))
                    continue;
                Field activityField = activityRecordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                return (Activity) activityField.get(record);
            }
        } catch (Exception e) {
        }
        // Reached when no unpaused record exists or any reflective step throws, for example when a
        // field name is absent on the running platform.
        return null;
    }

    /**
     * 在UI线程执行指定的runnable
     */
    public static void runOnUiThread(@Nullable final Runnable runnable) {
        if (runnable != null) {
            // Wraps the runnable in a Bolts task on the UI thread executor; the returned Task is
            // discarded, so an exception from the runnable does not reach the caller.
            Task.call(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    runnable.run();
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * 延迟一段时间后,在UI线程执行指定的runnable
     */
    public static void scheduleTask(@Nullable final Runnable runnable, long milliseconds) {
        if (runnable != null) {
            // Waits the given delay, then continueWith runs the runnable on the UI thread whatever
            // the outcome of the delay task.
            Task.delay(milliseconds)
                    .continueWith(new Continuation<Void, Void>() {
                        @Override
                        public Void then(Task<Void> task) throws Exception {
                            runnable.run();
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * 保存目标activity
     *
     * @param activityName 目标activity
     * @param value        activity初始化参数
     */
    public static void storeObjectForActivity(String activityName, Object value) {
        if (activityName != null && activityName.length() > 0) {
            // Entries are appended, never replaced: storing twice for the same name queues two
            // values, and getObjectForActivity hands them out oldest first.
            mActivityObjs.add(new _ActivityObject(activityName, value));
        }
    }

    public static void storeObjectForActivity(Class<?> classActivity, Object value) {
        // Keys by the fully qualified class name, so the matching getObjectForActivity(Class)
        // finds it; a null class throws NullPointerException here.
        String activityName = classActivity.getName();
        if (activityName != null && activityName.length() > 0) {
            mActivityObjs.add(new _ActivityObject(activityName, value));
        }
    }


    /**
     * 获取activity初始化参数,activity初始化获取一次后即被删除
     */
    public static Object getObjectForActivity(Class<?> classActivity) {
        String activityName = classActivity.getName();
        return getObjectForActivity(activityName);
    }

    public static Object getObjectForActivity(String activityName) {
        // Returns the first match and removes it, so each stored value is read once. Example:
        // store A with 1, then A with 2; reads return 1, then 2, then null. Returning right after
        // remove(i) keeps the shifted indices from mattering.
        for (int i = 0; i < mActivityObjs.size(); i++) {
            _ActivityObject activityObject = mActivityObjs.get(i);
            if (activityObject.key.equals(activityName)) {
                mActivityObjs.remove(i);
                return activityObject.value;
            }
        }
        return null;
    }

    public static void showBusyDialog(@Nullable String message) {
        // Without an unpaused activity to attach to, nothing is shown.
        Activity ac = topActivity();
        if (ac != null) {
            final String s = message != null ? message : "请稍候";
            // Overwrites the one shared field, so hideBusyDialog can only dismiss the most
            // recently shown dialog.
            mBusyDlg = new ProgressDialog(ac);
            // Back-button cancel is allowed but touching outside is not; the cancel listener below
            // clears the field so a later hideBusyDialog finds nothing to dismiss.
            mBusyDlg.setCancelable(true);
            mBusyDlg.setCanceledOnTouchOutside(false);
            mBusyDlg.setMessage(s);
            mBusyDlg.show();
            mBusyDlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mBusyDlg = null;
                }
            });
        }
    }

    public static void hideBusyDialog() {
        // Dismisses and clears the reference only while the dialog is showing.
        if (mBusyDlg != null && mBusyDlg.isShowing()) {
            mBusyDlg.dismiss();
            mBusyDlg = null;
        }
    }

    /**
     * Queue of one-shot activity parameters shared across the process, filled by
     * storeObjectForActivity and drained by getObjectForActivity.
     */
    private static ArrayList<_ActivityObject> mActivityObjs = new ArrayList<>();

    private static ProgressDialog mBusyDlg;

    /**
     * Pairs an activity class name with the value waiting for it.
     */
    static class _ActivityObject {
        public String key;
        public Object value;

        public _ActivityObject(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

}
