/*
 * Top-level applet model that groups three widget lists: banners, icons, and widgets whose data is
 * resolved per component.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.util.ArrayList;

@JsonSerializable
public class AppletList {
    public ArrayList<AppBannerWidget> bannerList;
    public ArrayList<AppIconWidget> iconList;
    public ArrayList<AppFactorWidget> widgetList;
}
