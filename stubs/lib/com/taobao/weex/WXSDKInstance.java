/*
 * Stand-in for the Weex SDK's com.taobao.weex.WXSDKInstance, one rendered page. The SDK runs the
 * page's JS bundle and builds native views from it; that renderer is not rebuilt. The stand-in
 * shows the page it was given as plain text (the page name and the first lines of the bundle) and
 * reports it through the IWXRenderListener the way the SDK reports a rendered page.
 */
package com.taobao.weex;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taobao.weex.common.WXRenderStrategy;

import java.util.Map;

public class WXSDKInstance {

    /** How many lines of the bundle the stand-in shows. */
    private static final int SHOWN_LINES = 20;

    private Context mContext;
    private IWXRenderListener mRenderListener;
    private boolean destroyed;

    public WXSDKInstance(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        mRenderListener = listener;
    }

    /**
     * An empty template is reported through onException, as the SDK does; otherwise the page view
     * is handed to onViewCreated and then onRenderSuccess, on the calling thread.
     */
    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        if (destroyed || mRenderListener == null) {
            return;
        }
        if (TextUtils.isEmpty(template)) {
            mRenderListener.onException(this, "-1002", "template is empty");
            return;
        }
        String[] lines = template.split("\n", SHOWN_LINES + 1);
        StringBuilder text = new StringBuilder(pageName == null ? "" : pageName).append("\n\n");
        for (int i = 0; i < lines.length && i < SHOWN_LINES; i++) {
            text.append(lines[i]).append('\n');
        }
        TextView pageText = new TextView(mContext);
        pageText.setText(text);
        ScrollView pageView = new ScrollView(mContext);
        pageView.addView(pageText);
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        mRenderListener.onViewCreated(this, pageView);
        mRenderListener.onRenderSuccess(this, metrics.widthPixels, metrics.heightPixels);
    }

    public void onActivityStart() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        destroyed = true;
        mRenderListener = null;
        mContext = null;
    }
}
