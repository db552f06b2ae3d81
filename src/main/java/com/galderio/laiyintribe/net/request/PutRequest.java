package com.galderio.laiyintribe.net.request;

/**
 * PUT: params as a form body, or in the query next to a JSON body.
 */
public class PutRequest extends BaseRequest<PutRequest> {

    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "PUT";
    }

    /**
     * A null json sends the params as the body instead.
     */
    public PutRequest upJson(String json) {
        this.json = json;
        return this;
    }
}
