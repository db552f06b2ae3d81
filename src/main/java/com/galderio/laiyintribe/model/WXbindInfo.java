/*
 * Serializable record pairing a userId with a wxNickname string.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class WXbindInfo implements Serializable {
    public String userId;
    public String wxNickname;
}
