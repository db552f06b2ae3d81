/*
 * Holds a table of header texts and ReminderSignBody entries, each a date with a today flag.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.util.ArrayList;

@JsonSerializable
public class ReminderSignRows {

    public ArrayList<String> thead;
    public ArrayList<ReminderSignBody> tbody;

}
