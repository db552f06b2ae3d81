/*
 * Downloads an APK from the URL passed in the start intent and writes it to a fixed file in the
 * app download directory, showing percentage progress in a notification. It then launches the
 * system package installer on that file. startService puts the URL into an intent extra, and
 * onHandleIntent reads it on the IntentService worker thread and runs startDownloadTask
 * synchronously. On a non-success HTTP status, a thrown exception, or an installer launch that
 * throws, APP_UPDATE_ERROR is posted to a main-thread handler, which opens the same URL outside
 * the app instead. The notification is cancelled in every outcome.
 */
package com.galderio.laiyintribe;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.galderio.laiyintribe.utils.NotificationUtil;
import com.galderio.laiyintribe.utils.SDCardUtils;
import com.galderio.laiyintribe.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @ 一个在通知栏显示下载进度的service
 */

public class UpdateAppService extends IntentService {

    /**
     * Extra key shared by startService, which writes the URL, and onHandleIntent, which reads it.
     */
    private static final String INTENT_APKURL = "intent_apkurl";

    private String apkUrl;

    /**
     * Fixed id, so each progress update replaces the same notification and the finally block can
     * cancel it.
     */
    private int notificationId = 101;

    /**
     * Set when a download begins and cleared only in onDestroy, so later intents handled by the
     * same live service instance are skipped even after the first download has ended.
     */
    private boolean isStarting;

    public static final int APP_UPDATE_ERROR = 400;

    public UpdateAppService() {
        super("UpdateAppService");
    }


    public UpdateAppService(String name) {
        super(name);
    }

    /**
     * Created in a field initializer, so it is bound to the looper of the thread that constructs
     * the service. That lets the worker thread hand the browser fallback over to it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case APP_UPDATE_ERROR:
                    // apkUrl is the field most recently set by onHandleIntent.
                    if(!TextUtils.isEmpty(apkUrl)){
                        Utils.openUriBrower(apkUrl,getBaseContext());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if(intent!=null){
            // A null intent leaves apkUrl holding whatever value it already had.
            apkUrl = intent.getStringExtra(INTENT_APKURL);
        }
        if(!TextUtils.isEmpty(apkUrl)&&!isStarting){
            startDownloadTask();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isStarting=false;
    }

    private void startDownloadTask() {
        isStarting = true;
        NotificationCompat.Builder notifiBuilder = NotificationUtil.createNotificationBuilder(getBaseContext())
                .setContentTitle(getString(R.string.download_doing))
                .setContentText("0%")
                .setProgress(100, 0, false);
        NotificationUtil.notify(getBaseContext(), notificationId, notifiBuilder);
        InputStream input = null;
        FileOutputStream output = null;
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().get().url(apkUrl).build();
        Response response = null;
        try {
            response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                // Total byte count reported by the server, used only as the denominator of the
                // percentage.
                long totoalSize = response.body().contentLength();
                File file = new File(SDCardUtils.LAIYIN_DOWNLOAD_DIR, "laiyintribe.apk");
                // Removes an APK left from an earlier run before this run's bytes are written
                // under the same fixed name.
                if(file.exists()){
                    file.delete();
                }
                output = new FileOutputStream(file);
                input = response.body().byteStream();
                byte[] buffer = new byte[1024];
                int len = 0;
                int currCount = 0;
                int notifiNum = 0;
                while ((len = input.read(buffer)) != -1) {
                    // A 1 ms pause per chunk of at most 1024 bytes slows the loop; an interrupt
                    // here ends the download through the catch block.
                    Thread.sleep(1);
                    output.write(buffer, 0, len);
                    output.flush();
                    currCount += len;
                    // Worked example: 512000 of 1024000 bytes gives 0.5 × 100 = 50.
                    int progress = (int) ((((float) currCount / (float) totoalSize) * 100));
                    if (progress % 10 == 0) {
                        //如果进度增加10的倍数，就修改一次界面
                        if (progress / 10 != notifiNum) {
                            // notifiNum counts the refreshes already shown. If notifiNum is 4 and
                            // progress reaches 50, then 50 / 10 = 5 differs, so the notification
                            // refreshes and notifiNum becomes 5. Later chunks still at 50% are
                            // skipped.
                            notifiNum++;
                            notifiBuilder.setProgress(100, progress, false);
                            notifiBuilder.setContentText(progress + "%");
                            NotificationUtil.notify(getBaseContext(), notificationId, notifiBuilder);
                        }
                    }
                }
                // Returns as soon as the installer screen is started; the result only says whether
                // that start succeeded.
                boolean installResult = installApk(file);
                if (!installResult) {
                    Message msg = Message.obtain();
                    msg.what = APP_UPDATE_ERROR;
                    mHandler.sendMessage(msg);
                }
            } else {
                mHandler.sendEmptyMessage(APP_UPDATE_ERROR);
            }
        } catch (Exception e) {
            Message msg = Message.obtain();
            msg.what = APP_UPDATE_ERROR;
            mHandler.sendMessage(msg);
        } finally {
            // Each resource is null-checked, because an early failure leaves it unopened, and is
            // closed in its own try so one failing close does not skip the others.
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (response != null) {
                response.close();
            }
            NotificationUtil.cancel(getBaseContext(), notificationId);
        }
    }

    private boolean installApk(File file) {
        boolean state = false;
        // Returns true once startActivity returns, and false when the file check fails or when
        // building or starting the intent throws.
        if (file == null || file.exists()) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // NEW_TASK is required because a Service context has no activity task to start
                // into.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A file URI plus the APK MIME type makes this view intent resolve to the package
                // installer.
                intent.setDataAndType(Uri.fromFile(file),
                        "application/vnd.android.package-archive");
                startActivity(intent);
                state = true;
            } catch (Exception e) {
                state = false;
            }
        }
        return state;
    }

    /**
     * Entry point for callers: it queues the URL for onHandleIntent on the service's worker
     * thread.
     */
    public static void startService(Context context, String apkUrl) {
        Intent startIntent = new Intent(context, UpdateAppService.class);
        startIntent.putExtra(INTENT_APKURL, apkUrl);
        context.startService(startIntent);
    }
}
