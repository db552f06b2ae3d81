/*
 * Banner payload with a title, a header, icon and target URIs, and a list of applet messages;
 * FactorLifemall reuses this type.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.util.ArrayList;

@JsonSerializable
public class AppBannerWidgetData {
    public String title;
    public AppBannerHeader header;
    public String iconUri;
    public String targetUri;
    public ArrayList<AppletMessage> messages;
}
