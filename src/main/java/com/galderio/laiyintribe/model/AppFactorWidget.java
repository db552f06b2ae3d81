/*
 * Widget model whose data stays a raw JSON object until getData picks a concrete type based on
 * componentId.
 */
package com.galderio.laiyintribe.model;

import com.google.gson.JsonObject;
import com.galderio.laiyintribe.gson.JsonSerializable;
import com.galderio.laiyintribe.net.callback.Convert;

@JsonSerializable
public class AppFactorWidget {
    public int appletId;
    public int componentId;
    public JsonObject data;

    public Object getData() {
        Object rData = null;
        // Component 2 parses as AppFactorWidgetData and 14 as AppMedicationWidgetData; any other
        // id returns null, so callers must check the result and cast it.
        switch (componentId) {
            case 2:
                rData = Convert.fromJson(data.toString(), AppFactorWidgetData.class);
                break;
            case 14:
                rData = Convert.fromJson(data.toString(), AppMedicationWidgetData.class);
                break;
        }
        return  rData;
    }
}
