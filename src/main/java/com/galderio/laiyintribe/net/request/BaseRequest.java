package com.galderio.laiyintribe.net.request;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galderio.laiyintribe.net.TagUtils;
import com.galderio.laiyintribe.net.callback.AbsCallback;
import com.galderio.laiyintribe.net.http.BaseCallBack;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.model.HttpHeaders;
import com.galderio.laiyintribe.net.model.HttpParams;
import com.galderio.laiyintribe.utils.HaizhiLog;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Fluent request over HaizhiRestClient's OkHttpClient. Relative urls are resolved against the
 * server url of HaizhiRestClient's parameter, absolute http(s) urls are sent as given. Common
 * headers and params are merged in when the request is executed, then the request's own.
 * <p>
 * GET sends every param in the query. The body methods send them as a form, or as multipart when
 * a file is among them; with a JSON body (upJson) the params go to the query instead.
 * <p>
 * Only CacheMode.NO_CACHE is implemented: nothing is read from or written to the cache.
 */
public abstract class BaseRequest<R extends BaseRequest> {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    protected String url;
    protected Object tag;
    protected HttpHeaders headers = new HttpHeaders();
    protected HttpParams params = new HttpParams();
    /**
     * Set by upJson of the body requests; null means no JSON body.
     */
    protected String json;

    public BaseRequest(String url) {
        this.url = url;
    }

    /**
     * "GET", "POST", "PUT" or "DELETE".
     */
    protected abstract String method();

    /**
     * Put on the OkHttp request, so HaizhiRestClient.cancelRequests(tag) finds the call; results
     * are dropped once TagUtils reports the tag dead.
     */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /**
     * A null map adds nothing.
     */
    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                this.params.put(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    /**
     * A null value is not sent.
     */
    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Blocks the calling thread; the caller closes the response.
     */
    public Response execute() throws IOException {
        return newCall().execute();
    }

    /**
     * A callback that is itself an okhttp3.Callback (BaseCallBack) is handed to OkHttp as it is.
     * Any other callback gets parseNetworkResponse on the OkHttp thread and the rest on the main
     * looper: onSuccess only for HTTP 2xx with ok == true, else onError(code, message), then
     * onFinish. Cancelled calls and dead tags get nothing; a null callback ignores the result.
     */
    public void execute(AbsCallback callback) {
        Call call = newCall();
        if (callback == null) {
            callback = new AbsCallback() {
            };
        }
        if (callback instanceof Callback) {
            call.enqueue((Callback) callback);
        } else {
            call.enqueue(new Delivery(callback, tag));
        }
    }

    private Call newCall() {
        return HaizhiRestClient.getHttpClient().newCall(generateRequest());
    }

    private Request generateRequest() {
        HttpUrl httpUrl = HttpUrl.parse(resolveUrl());
        if (httpUrl == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }

        HttpParams allParams = new HttpParams();
        HttpParams commonParams = HaizhiRestClient.getCommonParams();
        if (commonParams != null) {
            allParams.urlParamsMap.putAll(commonParams.urlParamsMap);
            allParams.fileParamsMap.putAll(commonParams.fileParamsMap);
        }
        allParams.urlParamsMap.putAll(params.urlParamsMap);
        allParams.fileParamsMap.putAll(params.fileParamsMap);

        String method = method();
        RequestBody body = null;
        if ("GET".equals(method) || json != null) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> entry : allParams.urlParamsMap.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            httpUrl = urlBuilder.build();
            if (json != null) {
                body = RequestBody.create(MEDIA_TYPE_JSON, json);
            }
        } else if (!allParams.fileParamsMap.isEmpty()) {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : allParams.urlParamsMap.entrySet()) {
                multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, File> entry : allParams.fileParamsMap.entrySet()) {
                File file = entry.getValue();
                multipartBuilder.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(guessMediaType(file.getName()), file));
            }
            body = multipartBuilder.build();
        } else {
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : allParams.urlParamsMap.entrySet()) {
                formBuilder.add(entry.getKey(), entry.getValue());
            }
            body = formBuilder.build();
        }

        return new Request.Builder()
                .url(httpUrl)
                .headers(buildHeaders())
                .method(method, body)
                .tag(tag)
                .build();
    }

    private String resolveUrl() {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        HaizhiRestClient.HaizhiRestClientParameter parameter = HaizhiRestClient.getHaizhiRestClientParameter();
        String serverUrl = parameter == null ? null : parameter.getServerUrl();
        if (serverUrl == null) {
            return url;
        }
        if (serverUrl.endsWith("/") && url.startsWith("/")) {
            return serverUrl + url.substring(1);
        }
        return serverUrl + url;
    }

    /**
     * Common headers, then the request's own over them. Null or empty values (Authorization when
     * logged out) are left out.
     */
    private Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        HttpHeaders commonHeaders = HaizhiRestClient.getCommonHeaders();
        if (commonHeaders != null) {
            setHeaders(builder, commonHeaders);
        }
        setHeaders(builder, headers);
        return builder.build();
    }

    private static void setHeaders(Headers.Builder builder, HttpHeaders httpHeaders) {
        for (Map.Entry<String, String> entry : httpHeaders.headersMap.entrySet()) {
            if (TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            try {
                builder.set(entry.getKey(), entry.getValue());
            } catch (IllegalArgumentException e) {
                // OkHttp refuses non-ASCII header values (e.g. a device model name).
                HaizhiLog.e(HaizhiRestClient.TAG, "skip header " + entry.getKey() + ": " + e.getMessage());
            }
        }
    }

    private static MediaType guessMediaType(String fileName) {
        String contentType = null;
        try {
            contentType = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        } catch (Exception e) {
        }
        MediaType mediaType = contentType == null ? null : MediaType.parse(contentType);
        return mediaType == null ? MEDIA_TYPE_STREAM : mediaType;
    }

    /**
     * Turns an OkHttp result into the AbsCallback calls.
     */
    private static final class Delivery implements Callback {
        private final AbsCallback callback;
        private final Object tag;

        Delivery(AbsCallback callback, Object tag) {
            this.callback = callback;
            this.tag = tag;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            if (call.isCanceled()) {
                return;
            }
            if (HaizhiRestClient.sEnableLogging) {
                HaizhiLog.e(HaizhiRestClient.TAG, String.format("url[%s]:Exception[%s]", call.request().url(), e.getMessage()));
            }
            callback.parseNetworkFail(call, e);
            post(call, 0, null, false, null, BaseCallBack.STATUS_CODE_TRANSLATION, BaseCallBack.ERROR_MSG_TRANSLATION_ERROR);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onResponse(Call call, Response response) {
            int httpCode = response.code();
            boolean httpOk = response.isSuccessful();
            Headers responseHeaders = response.headers();
            Object result;
            try {
                result = callback.parseNetworkResponse(response);
            } catch (IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                callback.parseNetworkFail(call, e);
                post(call, httpCode, responseHeaders, false, null,
                        BaseCallBack.STATUS_CODE_TRANSLATION, BaseCallBack.ERROR_MSG_TRANSLATION_ERROR);
                return;
            } catch (Exception e) {
                HaizhiLog.e(HaizhiRestClient.TAG, "parse " + call.request().url() + " failed", e);
                // A reply that is not JSON: a 2xx is a parse failure, anything else keeps its HTTP code.
                post(call, httpCode, responseHeaders, false, null,
                        httpOk ? BaseCallBack.STATUS_CODE_JSON_EXCEPTION : String.valueOf(httpCode),
                        BaseCallBack.ERROR_MSG_JSON_EXCEPTION);
                return;
            } finally {
                response.close();
            }

            if (result == null) {
                post(call, httpCode, responseHeaders, false, null,
                        httpOk ? BaseCallBack.STATUS_CODE_EMPTY_BODY : String.valueOf(httpCode),
                        BaseCallBack.ERROR_MSG_BODY_EMPTY);
            } else if (result instanceof WbgResponse) {
                WbgResponse wbgResponse = (WbgResponse) result;
                boolean success = httpOk && wbgResponse.ok;
                String code = wbgResponse.code;
                if (!isNumeric(code)) {
                    code = httpOk ? BaseCallBack.STATUS_CODE_EMPTY_STATUS : String.valueOf(httpCode);
                }
                String message = TextUtils.isEmpty(wbgResponse.message)
                        ? BaseCallBack.ERROR_MSG_UNKNOWN_ERROR : wbgResponse.message;
                post(call, httpCode, responseHeaders, success, result, code, message);
            } else {
                post(call, httpCode, responseHeaders, httpOk, result, String.valueOf(httpCode),
                        BaseCallBack.ERROR_MSG_UNKNOWN_ERROR);
            }
        }

        private static boolean isNumeric(String code) {
            if (TextUtils.isEmpty(code)) {
                return false;
            }
            try {
                Integer.parseInt(code);
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }

        private void post(final Call call, final int httpCode, final Headers responseHeaders,
                          final boolean success, final Object result,
                          final String code, final String message) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                @SuppressWarnings("unchecked")
                public void run() {
                    if (call.isCanceled() || !TagUtils.isTagAlive(tag)) {
                        return;
                    }
                    try {
                        if (responseHeaders != null) {
                            callback.onResponseHeaders(responseHeaders);
                        }
                        if (success) {
                            callback.onSuccess(result);
                        } else {
                            callback.onError(code, message);
                            HaizhiRestClient.UnauthorizedCallBack unauthorizedHandler = HaizhiRestClient.getUnauthorizedHandler();
                            if (httpCode == BaseCallBack.HTTP_CODE_UNAUTHORIZED && unauthorizedHandler != null) {
                                unauthorizedHandler.onUnauthorized(httpCode, code, message);
                            }
                        }
                    } finally {
                        callback.onFinish();
                    }
                }
            });
        }
    }
}
