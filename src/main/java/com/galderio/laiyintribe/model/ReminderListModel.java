/*
 * Holds one reminder entry whose fields mirror the keys of the sample JSON. The data object is
 * kept as a raw JsonObject, so its shape is left open.
 */
package com.galderio.laiyintribe.model;

import com.google.gson.JsonObject;
import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class ReminderListModel {

    /*{
        "componentId": 2,
            "reminderId": 978480,
            "name": "近期饮食有不规律么？",
            "closeable": 1,
            "subId": "nutrientsUserSubjective",
            "data": {}
    }*/

    public int componentId;
    public int reminderId;
    public String name;
    public int closeable;
    public String subId;
    public JsonObject data;

}
