/*
 * Serializable holder for a single refresh token string.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class RefreshToken implements Serializable{
    public String refreshToken;
}
