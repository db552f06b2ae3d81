/*
 * Reminder card content: a prize amount and unit, a title, left and middle icon-and-text pairs,
 * and a button with its text and URI.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class ReminderCardAuth {
    public  String prizeAmount;
    public String prizeUnit;
    public String title;
    public String leftIcon;
    public String leftText;
    public String middleText;
    public String middleIcon;
    public String buttonUri;
    public String buttonText;
}
