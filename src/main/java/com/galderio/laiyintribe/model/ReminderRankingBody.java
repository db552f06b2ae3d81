/*
 * Holds one table row: an icon URL, its cell texts, and a highlight flag.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.util.ArrayList;

@JsonSerializable
public class ReminderRankingBody {

    public String iconUrl;
    public ArrayList<String> cells;
    public boolean highlight;

}
