/*
 * A callback that only does real work in parseNetworkResponse. That method finds the WbgResponse
 * type a subclass bound to T and deserializes the response body stream into it with
 * Convert.fromJson. Every other callback method is an empty hook for subclasses to override. When
 * T's own type argument is Void, the body is read into SimpleWbgResponse instead and copied into a
 * plain WbgResponse.
 */
package com.galderio.laiyintribe.net.http;

import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.galderio.laiyintribe.net.callback.AbsCallback;
import com.galderio.laiyintribe.net.callback.Convert;
import com.galderio.laiyintribe.utils.HaizhiLog;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

public class WbgResponseCallback<T extends WbgResponse> implements AbsCallback<T> {
    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(T response) {
    }

    @Override
    public void onResponseHeaders(Headers headers) {

    }

    @Override
    public void onCacheSuccess(T response) {
    }

    @Override
    public void parseNetworkFail(Call call, IOException e) {
    }

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        HaizhiLog.startRecordFunc("getGenericSuperclass");
        // The type is read from the generic superclass, so this works only on a subclass that
        // names T. A direct instance yields a Class, and the cast below then throws
        // ClassCastException.
        Type genType = getClass().getGenericSuperclass();
        HaizhiLog.stopRecordFunc("getGenericSuperclass");

        HaizhiLog.startRecordFunc("getActualTypeArguments");
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        HaizhiLog.stopRecordFunc("getActualTypeArguments");

        // For a subclass of WbgResponseCallback<WbgResponse<User>>, type is WbgResponse<User>.
        Type type = params[0];
        JsonReader jsonReader = new JsonReader(response.body().charStream());

        if (type instanceof ParameterizedType) {
            HaizhiLog.startRecordFunc("getActualTypeArguments");
            Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
            HaizhiLog.stopRecordFunc("getActualTypeArguments");

            // For WbgResponse<Void> the first type argument is Void.class. In that case the
            // payload is read as a plain string rather than as a typed object.
            if (typeArguments != null && typeArguments.length > 0 && typeArguments[0] == Void.class) {
                SimpleWbgResponse baseWbgResponse = Convert.fromJson(jsonReader, SimpleWbgResponse.class);
                return (T) baseWbgResponse.toWbgResponse();
            }
        }

        return Convert.fromJson(jsonReader, type);
    }

    @Override
    public void onCacheError() {

    }

    @Override
    public void onError(String error, String errorMsg) {

    }

    /**
     * Mirrors the fields of WbgResponse except body, with data typed as String.
     */
    private static class SimpleWbgResponse {
        @SerializedName("ok")
        public boolean ok;
        @SerializedName("message")
        public String message;
        @SerializedName("statusCode")
        public String statusCode;
        @SerializedName("code")
        public String code;
        @SerializedName("data")
        public String data;

        /**
         * Copies each field into a raw WbgResponse, and body is left null.
         */
        public WbgResponse toWbgResponse() {
            WbgResponse response = new WbgResponse();
            response.ok = ok;
            response.message = message;
            response.statusCode = statusCode;
            response.code = code;
            response.data = data;

            return response;
        }
    }
}
