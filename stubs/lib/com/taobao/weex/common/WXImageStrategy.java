/*
 * Stand-in for the Weex SDK's com.taobao.weex.common.WXImageStrategy, an argument of
 * IWXImgLoaderAdapter.setImage.
 */
package com.taobao.weex.common;

public class WXImageStrategy {

    /** Image shown while the real one loads; may be null. */
    public String placeHolder;
}
