/*
 * Immutable event carrying a single code string set in its constructor.
 */
package com.galderio.laiyintribe.model;

/**
 * 微信登录回调
 */
public class WXLoginEvent {

    public WXLoginEvent(String code) {
        this.code = code;
    }

    public final String code;

}
