/*
 * Bridges messages from JavaScript in a web page to native screens of the hosting Activity.
 * postMessage is the only method JavaScript can call. It forwards each string to handleMessage on
 * the UI thread, which matches it against fixed commands to show a verification dialog, show a
 * toast, open the task center or a tremor test, or finish the Activity.
 */
package com.galderio.laiyintribe.app;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.activity.RealAuthActivity;
import com.galderio.laiyintribe.activity.TaskCenterActivity;
import com.galderio.laiyintribe.activity.TremorTestActivity;
import com.galderio.laiyintribe.dialog.UniversalDialog;

public class LaiyinJSBridge
{
    /**
     * Must be an Activity rather than a plain Context, since runOnUiThread and finish are called
     * on it.
     */
    private Activity mContext;

    public LaiyinJSBridge(Activity context)
    {
        mContext = context;
    }


    /**
     * Callable from JavaScript because of the annotation. WebView invokes it on its own bridge
     * thread, not on the UI thread, so the message is handled on the UI thread.
     */
    @JavascriptInterface
    public void postMessage(final String msg)
    {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleMessage(msg);
            }
        });
    }

    /**
     * Exact command strings are checked first. Any other non-null string is only tested for
     * containing "selectPatient", and strings that match nothing are ignored.
     */
    private void handleMessage(String msg)
    {
        try {
            if("notVerified".equals(msg)) {//去实名认证
                UniversalDialog authDialog = new UniversalDialog(mContext,
                        mContext.getResources().getString(R.string.universal_dialog_tip),
                        mContext.getResources().getString(R.string.realauth_dialog_content),
                        mContext.getResources().getString(R.string.go_auth),
                        mContext.getResources().getString(R.string.universal_dialog_cancel),
                        new UniversalDialog.ActionCallbackListenner() {

                            // Confirming opens the real-name authentication screen; cancelling
                            // does nothing.
                            @Override
                            public void actionSure(boolean state) {
                                Intent realIntent = RealAuthActivity.getIntent(mContext);
                                mContext.startActivity(realIntent);
                            }

                            @Override
                            public void actionCancel(boolean state) {

                            }
                        });
                authDialog.show();

            } else if ("setPWDSuccess".equals(msg)) {
                //完成
                Toast.makeText(mContext,mContext.getResources().getString(R.string.set_password_success),
                        Toast.LENGTH_LONG).show();
                // Closes the hosting Activity once the password-set confirmation is shown.
                mContext.finish();
            } else if("goTask".equals(msg)) {
                //去任务中心
                Intent taskCenterIntent = TaskCenterActivity.getIntent(mContext);
                mContext.startActivity(taskCenterIntent);
            } else if("quitBrowser".equals(msg)) {//退出浏览器
                mContext.finish();
            } else if(msg != null){
                if(msg.contains("selectPatient")) {
                    // Takes everything after the first '#', so "selectPatient#42" gives "42". With
                    // no '#', indexOf returns -1 and the whole message becomes the user ID.
                    String userId = msg.substring(msg.indexOf("#") + 1);
                    TremorTestActivity.showActivity(mContext, userId);
                    mContext.finish();
                }
            }

        } catch (Exception e) {
            // Any exception from the handlers is logged and dropped instead of escaping the
            // UI-thread Runnable.
            Log.i("Bridge", "postMessage: " + e.getMessage());
        }
    }
}
