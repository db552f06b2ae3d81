package com.galderio.laiyintribe.app;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.galderio.laiyintribe.utils.FileUtils;
import com.galderio.laiyintribe.utils.HaizhiLog;
import com.galderio.laiyintribe.utils.SDCardUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Process-wide handler of uncaught exceptions: logs the crash, writes it under
 * SDCardUtils.LAIYIN_DIR/crash/, then hands it to the handler that was there before, so the
 * process still dies (and test runners still see the failure).
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    private CrashHandler() {
    }

    /**
     * May run more than once (one Application per test): the previous handler is never this one.
     */
    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(new Date());
            String report = "thread: " + thread.getName()
                    + "\nmodel: " + Build.MODEL + ", android " + Build.VERSION.RELEASE
                    + "\n" + Log.getStackTraceString(ex);
            HaizhiLog.e(TAG, report);
            FileUtils.writeFile(SDCardUtils.LAIYIN_DIR + "crash/crash-" + time + ".log", report, false);
        } catch (Throwable ignored) {
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
