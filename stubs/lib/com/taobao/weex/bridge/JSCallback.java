/*
 * Stand-in for the Weex SDK's com.taobao.weex.bridge.JSCallback: the way a module answers a
 * JS call.
 */
package com.taobao.weex.bridge;

public interface JSCallback {

    void invoke(Object data);
}
