/*
 * Target title and URL, used as the menu target of AnnounceMode.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class MenuMode{
    public String targetTitle;
    public String targetUrl;
}
