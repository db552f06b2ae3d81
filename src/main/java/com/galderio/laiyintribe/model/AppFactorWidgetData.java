/*
 * Payload for a factor widget: a title, the total factor as text, the growth state and messages;
 * FactorCapture holds it, and AppFactorWidget.getData returns it.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.util.ArrayList;

@JsonSerializable
public class AppFactorWidgetData {
    public String title;
    public String totalFactor;
    public FactorGrowthModel availableProfit;
    public ArrayList<AppletMessage> messages;
}
