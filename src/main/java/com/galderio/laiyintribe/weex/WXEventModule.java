package com.galderio.laiyintribe.weex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.galderio.laiyintribe.router.RouterHelp;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

/**
 * JS module "event": lets a Weex page open other pages.
 */
public class WXEventModule extends WXModule {

    /**
     * laiyintribe:// and http(s) links go through RouterHelp (app screens and WebActivity); any
     * other value names another bundle under assets/dist/views, opened in a new WXNCPageActivity.
     */
    @JSMethod(uiThread = true)
    public void openURL(String url) {
        if (TextUtils.isEmpty(url) || mWXSDKInstance == null || mWXSDKInstance.getContext() == null) {
            return;
        }
        Context context = mWXSDKInstance.getContext();
        String scheme = Uri.parse(url).getScheme();
        if (scheme != null && !"file".equalsIgnoreCase(scheme)) {
            RouterHelp.navigate(context).url(url).open();
        } else {
            Intent intent = new Intent(context, WXNCPageActivity.class);
            intent.setData(Uri.parse(scheme == null ? "file://assets/" + AppConfig.BUNDLE_DIR + "/" + url : url));
            context.startActivity(intent);
        }
    }
}
