/*
 * Product reminder card: an image, a title, text, a price given as unit and amount strings, and
 * left and right buttons, each with text and URI.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class ReminderCardProduct {
    public String imageUri;

    public String title;

    public String text;

    public String priceUnit;

    public String priceAmount;

    public String buttonLeftText;

    public String buttonLeftUri;

    public String buttonRightText;

    public String buttonRightUri;
}
