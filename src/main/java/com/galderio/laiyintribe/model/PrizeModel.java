/*
 * Serializable prize: a type, a comment and an integer quantity.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class PrizeModel implements Serializable{
    public String type;
    public String comments;
    public int quantity;
}
