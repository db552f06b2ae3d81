/*
 * Immutable event holding one code string, fixed at construction.
 */
package com.galderio.laiyintribe.model;

/**
 * 微信绑定回调
 */
public class WXBindEvent {

    public WXBindEvent(String code) {
        this.code = code;
    }

    public final String code;

}
