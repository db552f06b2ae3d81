/*
 * Stand-in for the Weex SDK's com.taobao.weex.common.WXRenderStrategy, the last argument of
 * WXSDKInstance.render. The stand-in renders at once whatever is asked.
 */
package com.taobao.weex.common;

public enum WXRenderStrategy {
    APPEND_ASYNC, APPEND_ONCE
}
