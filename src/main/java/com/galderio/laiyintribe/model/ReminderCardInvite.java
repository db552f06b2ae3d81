/*
 * Invite reminder card: a prize amount and unit, a title and text, a button, and number-and-label
 * pairs for the left and middle slots.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class ReminderCardInvite {
    public  String prizeAmount;
    public String prizeUnit;
    public String title;
    public String text;
    public String buttonUri;
    public String buttonText;
    public String leftNumber;
    public String leftText;
    public String middleNumber;
    public String middleText;
}
