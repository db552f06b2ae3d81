/*
 * Serializable app config: the latest and minimum Android versions, download and register URLs, an
 * update message, and a data-authorization menu item.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class GlobalConfig implements Serializable{
    public String androidLatestVersion;
    public int androidLatestVersionCode;
    public String androidMinVersion;
    public String androidDownloadUrl;
    public String androidUpdateMessage;
    public String androidRegisterUrl;
    public MenuItem dataAuthMenuItem;
}
