/*
 * Holds one body entry: a date string and whether it is today.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class ReminderSignBody {
    public String date;
    public boolean isToday;
}
