package com.galderio.laiyintribe.net.request;

import java.io.File;

/**
 * POST: params as a form, as multipart once a file is added, or in the query next to a JSON body.
 */
public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "POST";
    }

    /**
     * A null json sends the params as the body instead.
     */
    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    /**
     * Sent as a multipart part named key, with the file's name as filename.
     */
    public PostRequest params(String key, File file) {
        params.put(key, file);
        return this;
    }
}
