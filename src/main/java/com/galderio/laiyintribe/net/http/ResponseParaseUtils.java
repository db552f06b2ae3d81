/*
 * Turns an OkHttp Response into JSON in two ways. paraseResponse returns the whole body as a
 * JSONObject, or a preset fallback object if that fails. parseJsonResult splits the body's status,
 * message and data fields into a JsonResult. Both read the body with string(), which consumes it,
 * so one Response can feed only one of them.
 */
package com.galderio.laiyintribe.net.http;

import android.text.TextUtils;

import com.galderio.laiyintribe.utils.HaizhiLog;
import com.galderio.laiyintribe.utils.JsonHelp;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParaseUtils {

    public static JSONObject buildDefaultJsonObject() {
        JSONObject ret = new JSONObject();

        try {
            // The fallback status is "-3". It is returned when the response is null or when its
            // body cannot be read or parsed.
            ret.put("status", "-3");
            ret.put("message", "您当前的网络状况不佳或者不可用");
        } catch(JSONException e) {
            HaizhiLog.e(ResponseParaseUtils.class, e.getMessage());
        }

        return ret;
    }

    public static JSONObject paraseResponse(Response response) {
        // Starting from the fallback means a null response, an IOException or a non-JSON body all
        // yield the "-3" object instead of null.
        JSONObject ret = buildDefaultJsonObject();
        if(response != null) {
            try {
                String responseString = response.body().string();
                ret = new JSONObject(responseString);
            } catch(IOException ee) {
                String errorMsg = (ee.getMessage() == null)? "empty io error message" : ee.getMessage();
                HaizhiLog.e(ResponseParaseUtils.class, errorMsg);
            } catch(JSONException ee) {
                String errorMsg = (ee.getMessage() == null)? "empty json error message" : ee.getMessage();
                HaizhiLog.e(ResponseParaseUtils.class, errorMsg);
            }
        }

        return ret;
    }


    public static JsonResult parseJsonResult(Response response) {
        JsonResult ret = new JsonResult();
        // These defaults survive when the response is null or its body is empty or unreadable.
        ret.errorMsg = "您当前的网络状况不佳或者不可用";
        ret.status = "";

        if (response != null) {
            String responseString = null;

            try {
                responseString = response.body().string();
            } catch (Exception e) {
                //ignore exception
            }

            // An empty or unreadable body skips parsing entirely and keeps the network error.
            if (!(responseString == null || responseString.length() == 0)) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    String message = JsonHelp.getString(jsonObject, "message");
                    Object data = JsonHelp.get(jsonObject, "data");
                    ret.status = JsonHelp.getString(jsonObject, "status");

                    // Only status "0" counts as success, and on success errorMsg is cleared. For
                    // example, {"status":"0","data":[1,2]} sets arrayData and leaves jsonData
                    // null.
                    if("0".equals(ret.status)) {
                        ret.errorMsg = null;

                        // A missing data field, or one that is neither an object nor an array,
                        // becomes an empty JSONObject.
                        if(data == null) {
                            ret.jsonData = new JSONObject();
                        } else {
                            if (data instanceof JSONObject) {
                                ret.jsonData = (JSONObject) data;
                            } else if (data instanceof JSONArray) {
                                ret.arrayData = (JSONArray) data;
                            } else {
                                ret.jsonData = new JSONObject();
                            }
                        }
                    } else {
                        // Any status other than "0" reports the server's message, or a generic
                        // unknown-error text if that message is empty.
                        ret.errorMsg = TextUtils.isEmpty(message) ? "未知错误" : message;
                    }
                } catch (Exception e) {
                    // Any failure while parsing replaces errorMsg with a busy message, and status
                    // keeps whatever was assigned before the failure.
                    ret.errorMsg = "网络服务忙，请稍后再试";
                }
            }
        }

        return ret;
    }

    /**
     * On success errorMsg is null and one of jsonData or arrayData is set. Otherwise errorMsg is
     * non-null and both data fields stay null.
     */
    public static class JsonResult {
        public String errorMsg;
        public JSONObject jsonData;
        public JSONArray arrayData;
        public String status;
    }

}
