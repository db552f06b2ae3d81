/*
 * JSON model for an announcement entry: ids, name, image id and URL, and separate web, in-app,
 * type, title and nested menu target fields.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class AnnounceMode {
    public String taskId;
    public String adId;
    public String adName;
    public String imageId;
    //图片地址
    public String picUrl;
    // 跳转地址
    public String targetUrl;
    //跳转app内部页面
    public String targetUri;

    public String targetType;

    public String targetTitle;

    public MenuMode targetMenu;
}
