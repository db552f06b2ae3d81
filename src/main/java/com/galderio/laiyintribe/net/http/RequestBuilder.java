/*
 * Holds the settings for one HTTP request: a method code, string parameters, a string body, a
 * callback, a tag and a URL. Each setter returns the same instance so calls can be chained, and
 * each getter reads a value back. No value is checked or defaulted, so anything never set reads
 * back as null, or 0 for the method.
 */
package com.galderio.laiyintribe.net.http;

import com.galderio.laiyintribe.net.callback.AbsCallback;

import java.util.Map;

public class RequestBuilder {

    private int method;
    private Map<String, String> requestParams;
    private String jsonBody;
    private AbsCallback callback;
    private Object tag;
    private String url;

    public RequestBuilder() {
    }

    public RequestBuilder setMethod(int method) {
        this.method = method;
        return this;
    }

    public RequestBuilder setRequestParams(Map<String, String> requestParams) {
        this.requestParams = requestParams;
        return this;
    }

    /**
     * The body is stored in jsonBody and returned unchanged by getPostBody.
     */
    public RequestBuilder setPostBody(String postBody) {
        this.jsonBody = postBody;
        return this;
    }

    public RequestBuilder setCallback(AbsCallback callback) {
        this.callback = callback;
        return this;
    }

    public RequestBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public AbsCallback getCallback() {
        return callback;
    }

    public int getMethod() {
        return method;
    }

    public Map<String, String> getRequestParams() {
        return requestParams;
    }

    public String getPostBody() {
        return jsonBody;
    }

    public Object getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }
}
