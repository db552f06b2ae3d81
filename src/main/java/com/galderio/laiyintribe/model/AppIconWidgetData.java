/*
 * Icon widget payload: a title, an icon URI and a target URI.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class AppIconWidgetData {
    public String title;
    public String iconUri;
    public String targetUri;
}
