/*
 * Stand-in for the Weex SDK's com.taobao.weex.common.WXException (the SDK is not on Maven
 * Central). A checked exception, so the app's catch around WXSDKEngine.registerModule compiles.
 */
package com.taobao.weex.common;

public class WXException extends Exception {

    public WXException(String message) {
        super(message);
    }
}
