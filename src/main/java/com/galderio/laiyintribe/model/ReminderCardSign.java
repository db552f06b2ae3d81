/*
 * Sign card: month and date strings, an image URI, text, and the sign rows.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class ReminderCardSign {
    public String month;
    public String date;
    public String imageUri;
    public String text;
    public ReminderSignRows rows;
}
