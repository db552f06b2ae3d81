package com.galderio.laiyintribe.model;

/**
 * 更新版本升级事件
 */
public class UpdateVersionEvent {

}
