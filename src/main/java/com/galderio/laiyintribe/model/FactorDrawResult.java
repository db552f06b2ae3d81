/*
 * Serializable result of a factor draw: a status flag and the total factor as text.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class FactorDrawResult implements Serializable{
    public boolean status;
    public String totalFactor;
}
