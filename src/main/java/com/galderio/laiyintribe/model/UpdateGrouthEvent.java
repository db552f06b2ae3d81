package com.galderio.laiyintribe.model;

/**
 * 更新发育指标的事件
 */
public class UpdateGrouthEvent {

}
