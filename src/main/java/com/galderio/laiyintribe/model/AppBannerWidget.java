/*
 * JSON model for a banner widget: applet and component ids plus its typed data payload.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class AppBannerWidget {
    public int appletId;
    public int componentId;
    public AppBannerWidgetData data;
}
