/*
 * Serializable user totals for pulsation and factor, both kept as strings, together with the user
 * id.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class GetUserFactorResult implements Serializable{
    public String userId;
    public String totalPulsation;
    public String totalFactor;
}
