package com.galderio.laiyintribe.app;

import android.content.Context;

import com.galderio.laiyintribe.model.UserInfo;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;

/**
 * Owns the session: the only place that stores the token and user after a login, and drops them
 * on logout.
 */
public class UserManager {

    private volatile static UserManager instance;

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    private UserManager() {
    }

    /**
     * Saves token, user and passwordSetting, sends the token as Authorization from now on and lets
     * the next 401 log out again. A null user (a reply without body) changes nothing.
     */
    public void loginSuccess(Context context, UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        LaiyinPrefences.setAccesstoken(context, userInfo.token);
        updateUserInfo(context, userInfo);
        HaizhiRestClient.setBearerAuth(userInfo.token);

        LaiyinApplication application = LaiyinApplication.getInsatance();
        if (application != null) {
            application.hasLogOut = false;
        }
    }

    /**
     * Saves the changed user (e.g. WeChat nickname) for the next start.
     */
    public void updateUserInfo(Context context, UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        LaiyinPrefences.setUserInfoObject(context, userInfo);
        LaiyinPrefences.setPasswordSetting(context, userInfo.passwordSetting);
        LaiyinApplication application = LaiyinApplication.getInsatance();
        if (application != null) {
            application.user = userInfo;
        }
    }

    /**
     * Called by LaiyinApplication.logoutAction: no Authorization header any more, preferences
     * cleared and the previous user's totals forgotten.
     */
    public void logout() {
        HaizhiRestClient.clearBasicAuth();
        LaiyinApplication application = LaiyinApplication.getInsatance();
        if (application != null) {
            LaiyinPrefences.clear(application);
            application.totalFactor = "0";
            application.totalPulsation = "0";
        }
    }
}
