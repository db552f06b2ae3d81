package com.galderio.laiyintribe.net.callback;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * One Gson instance with IDENTITY field names, as the models expect.
 */
public class Convert {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(JsonReader reader, Class<T> type) {
        return gson.fromJson(reader, type);
    }

    /**
     * An empty body gives null rather than an exception.
     */
    public static <T> T fromJson(JsonReader reader, Type type) {
        return gson.fromJson(reader, type);
    }
}
