/*
 * Stand-in for the Weex SDK's com.taobao.weex.common.WXModule, the base class of native modules
 * registered with WXSDKEngine.registerModule. The SDK sets mWXSDKInstance before a call; the
 * stand-in runs no JS, so it stays null unless a page or a test sets it.
 */
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {

    public WXSDKInstance mWXSDKInstance;
}
