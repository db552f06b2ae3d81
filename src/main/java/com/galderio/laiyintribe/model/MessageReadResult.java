/*
 * Serializable status flag returned for a message read request.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class MessageReadResult implements Serializable{
    public boolean status;
}
