package com.galderio.laiyintribe.model;

/**
 * 更新报告列表的事件
 */
public class UpdateReportListEvent {

}
