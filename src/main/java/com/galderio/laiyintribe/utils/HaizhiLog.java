package com.galderio.laiyintribe.utils;

import android.util.Log;

import java.util.HashMap;

/**
 * Static wrapper around android.util.Log. App's static initializer logs through it, so nothing here
 * touches App.
 */
public class HaizhiLog {

    /**
     * Start times of the sections named in startRecordFunc, per thread, since OkHttp and main
     * threads time sections of the same name.
     */
    private static final ThreadLocal<HashMap<String, Long>> sRecords = new ThreadLocal<HashMap<String, Long>>() {
        @Override
        protected HashMap<String, Long> initialValue() {
            return new HashMap<>();
        }
    };

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    /**
     * msg may be null (e.g. an exception without message).
     */
    public static void e(Class<?> clazz, String msg) {
        Log.e(clazz.getSimpleName(), String.valueOf(msg));
    }

    public static void printStackTrace(Throwable tr) {
        Log.e("HaizhiLog", Log.getStackTraceString(tr));
    }

    public static void startRecordFunc(String name) {
        sRecords.get().put(name, System.nanoTime());
    }

    /**
     * Logs the time since the matching startRecordFunc on this thread, in microseconds.
     */
    public static void stopRecordFunc(String name) {
        Long start = sRecords.get().remove(name);
        if (start != null) {
            Log.v("HaizhiLog", name + " took " + (System.nanoTime() - start) / 1000 + "us");
        }
    }
}
