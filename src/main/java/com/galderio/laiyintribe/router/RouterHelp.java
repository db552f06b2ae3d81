/*
 * A one-shot builder for opening a screen from an address: navigate() wraps a Context, url()
 * stores the address, and open() trims it, branches on its scheme and reports whether a start was
 * issued. Deep links become an explicit Intent for the matched activity, and web links go to
 * WebActivity. Every Intent built here passes through start(), which launches from an Activity
 * found in the context when there is one, otherwise from the bare Context in a new task.
 */
package com.galderio.laiyintribe.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.DeepLinkUri;
import com.galderio.laiyintribe.activity.WebActivity;
import com.galderio.laiyintribe.net.TagUtils;
import com.galderio.laiyintribe.utils.HaizhiLog;

import java.util.Map;

/**
 * 路由跳转
 * RouterHelp.navigate(context).url(uri).open() opens the screen a server-sent uri names:
 * laiyintribe:// routes go through AppDeepLinkModuleLoader, with the path and query parameters as
 * String extras (as DeepLinkDispatch's generated delegate puts them), so
 * laiyintribe://web/browser?url=...&title=... reaches WebActivity's "url" and "title".
 * http(s) opens WebActivity. An empty, unknown or unmatched uri does nothing.
 */
public class RouterHelp {

    private static final String TAG = "RouterHelp";
    private static final String SCHEME = "laiyintribe";

    private final Context mContext;
    private String mUrl;

    private RouterHelp(Context context) {
        this.mContext = context;
    }

    public static RouterHelp navigate(Context context) {
        return new RouterHelp(context);
    }

    public RouterHelp url(String url) {
        this.mUrl = url;
        return this;
    }

    /**
     * Returns whether a screen was started.
     */
    public boolean open() {
        // Whitespace-only input counts as empty; mUrl is only read here, so open() can be called
        // again after another url().
        if (mContext == null || mUrl == null || TextUtils.isEmpty(mUrl.trim())) {
            return false;
        }
        String url = mUrl.trim();
        String scheme = Uri.parse(url).getScheme();
        // Failures while matching or starting the activity are logged and reported as false
        // instead of reaching the caller.
        try {
            if (SCHEME.equalsIgnoreCase(scheme)) {
                return openDeepLink(url);
            } else if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                return openWeb(url);
            }
        } catch (Exception e) {
            HaizhiLog.e(TAG, "open " + url + " failed", e);
            return false;
        }
        HaizhiLog.e(TAG, "no route for " + url);
        return false;
    }

    private boolean openDeepLink(String url) {
        DeepLinkEntry entry = new AppDeepLinkModuleLoader().parseUri(url);
        if (entry == null) {
            HaizhiLog.e(TAG, "no route for " + url);
            return false;
        }
        // The target gets the trimmed uri both as data and, below, as the DeepLink.URI extra.
        Intent intent = new Intent(mContext, entry.getActivityClass());
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Path parameters first, then query parameters; a repeated query name keeps its last value.
        for (Map.Entry<String, String> param : entry.getParameters(url).entrySet()) {
            intent.putExtra(param.getKey(), param.getValue());
        }
        // The query values are added after the path values, so a query parameter with the same
        // name as a path parameter replaces it.
        DeepLinkUri deepLinkUri = DeepLinkUri.parse(url);
        if (deepLinkUri != null) {
            for (String name : deepLinkUri.queryParameterNames()) {
                for (String value : deepLinkUri.queryParameterValues(name)) {
                    intent.putExtra(name, value);
                }
            }
        }
        intent.putExtra(DeepLink.IS_DEEP_LINK, true);
        intent.putExtra(DeepLink.URI, url);
        start(intent);
        return true;
    }

    private boolean openWeb(String url) {
        // With an Activity in reach, navWebActivity does the start; only without one is the Intent
        // built here, and it then gets start()'s new-task flag.
        Activity activity = TagUtils.findActivity(mContext);
        if (activity != null) {
            WebActivity.navWebActivity(activity, url, null);
        } else {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra(WebActivity.INTENT_URL, url);
            start(intent);
        }
        return true;
    }

    /*没有Activity时需要新的任务栈*/
    private void start(Intent intent) {
        Activity activity = TagUtils.findActivity(mContext);
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            // Android refuses to start an activity from a non-Activity context without this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }
}
