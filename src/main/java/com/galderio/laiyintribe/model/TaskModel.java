/*
 * Serializable task entry in which every field is a String, even isCompleted and prizeQuantity, so
 * any test or arithmetic needs parsing first.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class TaskModel implements Serializable {

    public String iconUri;
    public String name;
    public String prizeQuantity;
    public String prizeUnit;
    public String targetUri;
    public String isCompleted;

}
