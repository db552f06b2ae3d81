/*
 * Component model that reuses the banner payload type for its data.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class FactorLifemall {
    public int componentId;
    public AppBannerWidgetData data;
}
