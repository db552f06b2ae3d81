/*
 * Holds a dated entry: a completion flag, an amount kept as text, and a today flag.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class ReminderPhotoInfo {

    public boolean isCompleted;
    public String amount;
    public String date;
    public boolean isToday;

}
