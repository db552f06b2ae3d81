/*
 * Handles an unauthorized result by asking the application to log out from the activity currently
 * on top.
 */
package com.galderio.laiyintribe.net.http;

import android.app.Activity;

import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.utils.App;

/**
 *
 * 未登录或者登录过期处理
 */

public class BaseUnauthorizedCallBack implements HaizhiRestClient.UnauthorizedCallBack {
    @Override
    public void onUnauthorized(int httpstatusCode, String status, String errorMsg) {
        Activity activity = App.topActivity();
        // All three arguments are ignored, and when no activity is on top nothing happens.
        if (activity != null) {
            LaiyinApplication.getInsatance().logoutAction(activity);
        }
    }
}
