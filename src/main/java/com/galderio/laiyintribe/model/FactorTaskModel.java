/*
 * Component wrapper whose data is a FactorTask section.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class FactorTaskModel {
    public int appletId;
    public int componentId;
    public FactorTask data;
}
