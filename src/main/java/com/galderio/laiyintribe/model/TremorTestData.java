/*
 * Serializable bundle of one test run: a userId and group, two integer codes for hand and action,
 * and three lists of SensorData samples for orientation, gyroscope and linear acceleration.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;
import java.util.ArrayList;

@JsonSerializable
public class TremorTestData implements Serializable {

    public String userId;
    public String group;
    public int hand;
    public int action;

    public ArrayList<SensorData> orientation;
    public ArrayList<SensorData> gyroscope;
    public ArrayList<SensorData> linearAcceleration;


    /**
     * Stores the given list references directly, without copying, so later changes to those lists
     * show up in this object.
     */
    public TremorTestData(String userId, String group, int hand, int action, ArrayList<SensorData> orientation,
                          ArrayList<SensorData> gyroscope, ArrayList<SensorData> linearAcceleration){
        this.userId = userId;
        this.group = group;
        this.hand = hand;
        this.action = action;
        this.orientation = orientation;
        this.gyroscope = gyroscope;
        this.linearAcceleration = linearAcceleration;
    }

}
