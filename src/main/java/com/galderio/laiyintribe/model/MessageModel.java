/*
 * Serializable message record; every field, including type, status and time, is kept as a string.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class MessageModel implements Serializable{
    public String messageId;
    public String messageType;
    public String sender;
    public String receiver;
    public String messageContent;
    public String status;
    public String addTime;

}
