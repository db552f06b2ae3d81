/*
 * Serializable real-name input: a full name and an ID number, both as strings.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class RealNameAuthModel implements Serializable{
    public String fullName;
    public String idNumber;
}
