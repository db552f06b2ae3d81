/*
 * JSON model for an icon widget: applet and component ids plus its icon data.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class AppIconWidget {
    public int appletId;
    public int componentId;
    public AppIconWidgetData data;
}
