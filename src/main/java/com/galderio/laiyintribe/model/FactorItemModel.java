/*
 * One factor history entry: the time as text, a float amount and a comment.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class FactorItemModel implements Serializable{
    public String addTime;
    public float amount;
    public String comments;
}
