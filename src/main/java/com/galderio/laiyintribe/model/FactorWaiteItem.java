/*
 * One upcoming factor slot: a visibility flag and the display text for the time to grow, as in the
 * sample below.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class FactorWaiteItem implements Serializable{
    public boolean show;
    public String timeToGrow;
//    "[{"show":false,"timeToGrow":"1天后"},{"show":true,"timeToGrow":"2天后"},{"show":true,"timeToGrow":"3天后"}]"
}
