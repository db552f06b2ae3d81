/*
 * Serializable result of a real-name check, reduced to a single status flag.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class AuthRealNameResult implements Serializable{
    public boolean status;
}
