/*
 * Reminder card content: a title, text, a quantity with unit, an image URI, and the text and URI
 * of a right-hand button.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class ReminderCardData {
    public String title;
    public String text;
    public String quantity;
    public String unit;
    public String imageUri;
    public String buttonRightText;
    public String buttonRightUri;
}
