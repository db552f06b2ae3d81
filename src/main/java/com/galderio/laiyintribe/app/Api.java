/*
 * Holds the single entry point through which the app reaches its user API, and on first creation
 * configures the shared HaizhiRestClient once for the whole process. getInstance builds the
 * instance lazily with double-checked locking. The private constructor sets the HTTP client, the
 * unauthorized, unsupported-version and failure callbacks, the user agent, the stored bearer token
 * and the cache mode. LaiyinApplication.onCreate sets its own static instance before calling
 * getInstance().init(), and the constructor reads that instance.
 */
package com.galderio.laiyintribe.app;

import android.os.Build;

import com.galderio.laiyintribe.net.cache.CacheMode;
import com.galderio.laiyintribe.net.http.BaseUnauthorizedCallBack;
import com.galderio.laiyintribe.net.http.DefaultFailCallBack;
import com.galderio.laiyintribe.net.http.DefaultUnsupportedVersionCallback;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.HaizhiRestClientParameterImpl;

import okhttp3.OkHttpClient;

/**
 * APIs entrance
 */

public class Api {

    private UserApi userApi;


    /**
     * volatile so that a thread passing the unsynchronized null check sees a fully constructed
     * Api, not a partly built one.
     */
    private volatile static Api instance;

    public static Api getInstance() {
        if (instance == null) {
            synchronized (Api.class) {
                if (instance == null) {
                    instance = new Api();
                }
            }
        }
        return instance;
    }

    /**
     * Creates a UserApi on demand if init has not run yet.
     */
    public UserApi getUserApi() {
        if (userApi == null) {
            userApi = new UserApi();
        }
        return userApi;
    }

    /**
     * Replaces any existing UserApi with a fresh one.
     */
    public void init() {
        userApi = new UserApi();
    }

    private Api() {

        HaizhiRestClient.init(LaiyinApplication.getInsatance(),
                new HaizhiRestClientParameterImpl(),
                false);
        // Customize okHttpClient
        OkHttpClient.Builder httpBuilder = HaizhiRestClient.getHttpClient()
                .newBuilder();
        // newBuilder starts from the client that init produced, so its settings carry over into
        // the rebuilt client that replaces it.
        HaizhiRestClient.setHttpClient(httpBuilder.build());

        // Customize error callback when token is expired
        HaizhiRestClient.setUnauthorizedCallBack(
                new BaseUnauthorizedCallBack()
        );

        // Customize error callback when version is not supported
        HaizhiRestClient.setUnsupportedVersionCallback(
                new DefaultUnsupportedVersionCallback()
        );

        // Customize error callback when request failed
        HaizhiRestClient.setFailCallback(
                new DefaultFailCallBack()
        );

        // Customize User Agent for request header
        HaizhiRestClient.setUserAgent(
                getUserAgent()
        );

        // The stored token at start; after that UserManager.loginSuccess and logout set the header.
        HaizhiRestClient.setBearerAuth(LaiyinPrefences.getAccesstoken(LaiyinApplication.getInsatance()));
        HaizhiRestClient.setCacheMode(CacheMode.NO_CACHE);
        HaizhiRestClient.setCacheTime(-1L);
    }

    /*
       * get user-agent
       */
    public static String getUserAgent() {

        // Fields are joined with semicolons as app name and version, platform, OS release, then
        // device model; for example, a release of 9 gives "...;android;9;" followed by the model
        // name.
        return "laiyin;1.2.2" +
                ";android;" + android.os.Build.VERSION.RELEASE
                + ";" + Build.MODEL;
    }



}
