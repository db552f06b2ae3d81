package com.galderio.laiyintribe.model;

/**
 * 更新用药事件
 */
public class UpdateMedicationEvent {

}
