/*
 * Serializable JSON model that holds the text of one announcement message.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class AnnounceMessage implements Serializable{

    // 通知信息内容
    public String messageContent;
}
