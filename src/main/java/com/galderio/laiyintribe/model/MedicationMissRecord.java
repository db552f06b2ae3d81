/*
 * A missed-medication entry with a count string and a title.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class MedicationMissRecord {
    public String count;
    public String title;
}
