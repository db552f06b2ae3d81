/*
 * Medication reminder card: a quantity with unit, a title, content, an icon and text, labels for
 * the top and bottom buttons, and the record id.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class ReminderCardMedication {
    public  String quantity;
    public String unit;
    public String title;
    public String content;
    public String leftIcon;
    public String text;
    public String topButtonText;
    public String bottomButtonText;
    public String medicationRecordId;
}
