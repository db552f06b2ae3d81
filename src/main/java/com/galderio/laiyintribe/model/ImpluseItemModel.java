/*
 * One pulsation history entry; the time, the comment and the amount are all strings.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class ImpluseItemModel implements Serializable{
    public String addTime;
    public String comments;
    public String pulsation;
}
