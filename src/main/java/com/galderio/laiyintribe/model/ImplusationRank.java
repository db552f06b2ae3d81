/*
 * One ranking row: a nickname and an integer pulsation count.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class ImplusationRank implements Serializable{
    public int pulsation;
    public String nickName;
}
