/*
 * Similar to AppFactorWidget, but data is typed directly as AppFactorWidgetData instead of being
 * raw JSON.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class FactorCapture {
    public int appletId;
    public int componentId;
    public AppFactorWidgetData data;
}
