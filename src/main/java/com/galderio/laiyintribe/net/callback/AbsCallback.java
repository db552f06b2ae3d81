package com.galderio.laiyintribe.net.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

/**
 * Callback of the request layer. Every method has a no-op default, so BaseCallBack (which OkHttp
 * drives as an okhttp3.Callback) implements none of them and WbgResponseCallback overrides them all.
 */
public interface AbsCallback<T> {

    default void onFinish() {
    }

    default void onSuccess(T t) {
    }

    default void onResponseHeaders(Headers headers) {
    }

    default void onCacheSuccess(T t) {
    }

    default void parseNetworkFail(Call call, IOException e) {
    }

    /**
     * Runs on the OkHttp thread; a null result counts as an empty body.
     */
    default T parseNetworkResponse(Response response) throws Exception {
        return null;
    }

    default void onCacheError() {
    }

    default void onError(String code, String message) {
    }
}
