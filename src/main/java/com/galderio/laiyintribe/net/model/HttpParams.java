package com.galderio.laiyintribe.net.model;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * Request params in insertion order: plain values and files. Null values are not kept, so they
 * never reach the query or the body.
 */
public class HttpParams {

    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            urlParamsMap.remove(key);
        } else {
            urlParamsMap.put(key, value);
        }
    }

    public void put(String key, File file) {
        if (key == null) {
            return;
        }
        if (file == null) {
            fileParamsMap.remove(key);
        } else {
            fileParamsMap.put(key, file);
        }
    }
}
