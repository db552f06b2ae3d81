/*
 * Serializable result whose single boolean field is named data.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class PayPasswordResult implements Serializable{
    public boolean data;
}
