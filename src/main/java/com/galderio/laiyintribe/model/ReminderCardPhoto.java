/*
 * Photo reminder card: a prize amount and unit, a title, text, a list of photo sequence entries,
 * and a button text and URI.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.util.ArrayList;

@JsonSerializable
public class ReminderCardPhoto {
    public  String prizeAmount;
    public String prizeUnit;
    public String title;
    public String text;
    public ArrayList<ReminderPhotoInfo> sequenceList;
    public String buttonText;
    public String buttonUri;
}
