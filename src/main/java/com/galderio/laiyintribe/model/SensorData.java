package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

/**
 * One sensor sample. Serializable because TremorTestData lists travel in an Intent; the field
 * names are the JSON keys uploadTremorData sends.
 */
@JsonSerializable
public class SensorData implements Serializable {
    private static final long serialVersionUID = 3270917544316287045L;

    /**
     * System.currentTimeMillis() of the sample.
     */
    public long time;
    public float x;
    public float y;
    public float z;

    public SensorData(long time, float x, float y, float z) {
        this.time = time;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
