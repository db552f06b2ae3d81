package com.galderio.laiyintribe.net.request;

/**
 * DELETE: params as a form body, or in the query next to a JSON body.
 */
public class DeleteRequest extends BaseRequest<DeleteRequest> {

    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "DELETE";
    }

    /**
     * A null json sends the params as the body instead.
     */
    public DeleteRequest upJson(String json) {
        this.json = json;
        return this;
    }
}
