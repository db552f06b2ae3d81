/*
 * Serializable menu entry with a show flag, a title and a target URL.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

/**
 * desc: 通用菜单项
 */
@JsonSerializable
public class MenuItem implements Serializable{
    public boolean ifShow;
    public String title;
    public String targetUrl;
}
