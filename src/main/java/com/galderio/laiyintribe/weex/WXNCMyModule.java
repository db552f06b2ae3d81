package com.galderio.laiyintribe.weex;

import android.app.Activity;
import android.content.Context;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

/**
 * JS module "WXNCMyModule": the app's own calls from its Weex pages. Only closing the page is
 * provided; the bundles that would call more are not in the tree.
 */
public class WXNCMyModule extends WXModule {

    /*关闭当前页面*/
    @JSMethod(uiThread = true)
    public void closePage() {
        Context context = mWXSDKInstance == null ? null : mWXSDKInstance.getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
