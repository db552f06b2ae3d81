/*
 * Ranking reminder card: text, an icon URI, the ranking rows, and a button text and URI.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class ReminderCardRanking {
    public String text;
    public String iconUri;
    public ReminderRankingRows rows;
    public String buttonText;
    public String buttonUri;
}
