package com.galderio.laiyintribe.net.model;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * Request headers in insertion order. Serializable because CacheEntity stores them in its BLOB.
 */
public class HttpHeaders implements Serializable {
    private static final long serialVersionUID = 8458647755751403873L;

    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    /**
     * A null value removes the header, so a later put of the same key replaces the old value.
     */
    public void put(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            headersMap.remove(key);
        } else {
            headersMap.put(key, value);
        }
    }
}
