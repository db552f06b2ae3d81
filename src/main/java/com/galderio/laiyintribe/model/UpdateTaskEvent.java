package com.galderio.laiyintribe.model;

/**
 * 用于更新当前任务的事件
 */
public class UpdateTaskEvent {

}
