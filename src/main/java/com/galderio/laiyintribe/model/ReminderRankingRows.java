/*
 * Holds a ranking table: an icon URL, header texts, and ReminderRankingBody rows for its body.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.util.ArrayList;

@JsonSerializable
public class ReminderRankingRows {

    public String iconUrl;
    public ArrayList<String> thead;
    public ArrayList<ReminderRankingBody> tbody;

}
