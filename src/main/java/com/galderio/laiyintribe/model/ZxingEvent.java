/*
 * Event holding one mutable scanResult string, null until assigned.
 */
package com.galderio.laiyintribe.model;

/**
 *  扫码结果事件
 * */

public class ZxingEvent {

    public String scanResult;

}
