/*
 * One medication record: its ids, title, quantity with unit, day type, a button URI, daily
 * comments and the list of missed entries.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.util.ArrayList;

@JsonSerializable
public class MedicationRecord {
    public String id;
    public String title;
    public String quantity;
    public String unit;
    public String dayType;
    public String buttonUri;
    public String dailyComments;
    public String medicationReminderId;
    public ArrayList<MedicationMissRecord> medicationMissRecords;
}
