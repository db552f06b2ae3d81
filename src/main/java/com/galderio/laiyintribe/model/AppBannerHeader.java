/*
 * JSON model that pairs a header's content text with its unit label.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class AppBannerHeader {
    public String content;
    public String unit;
}
