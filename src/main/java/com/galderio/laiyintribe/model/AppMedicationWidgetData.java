/*
 * Payload that AppFactorWidget.getData returns for component 14: a title, a target URI and
 * medication records.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.util.ArrayList;

@JsonSerializable
public class AppMedicationWidgetData {
    public String title;
    public String targetUri;
    public ArrayList<MedicationRecord> medicationRecords;
}
