/*
 * Serializable response to a verification code request, holding one result string.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class GetVerfCodeResult implements Serializable{
    public String result;
}
