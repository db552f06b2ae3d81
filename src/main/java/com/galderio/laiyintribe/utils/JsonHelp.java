/*
 * Wraps a shared Gson instance for object serialization and offers lenient, path-based readers and
 * writers over org.json trees. The get method walks a slash-separated path through nested
 * JSONObject and JSONArray values, and the typed getters convert its result with defaults instead
 * of exceptions. Missing, mistyped or failing lookups become 0, false, an empty string or a fresh
 * empty container. The put overloads swallow errors and return their argument, so calls can be
 * chained.
 */
package com.galderio.laiyintribe.utils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelp {
    /**
     * Serializes while holding the shared Gson's lock; an empty result is replaced by "{}".
     */
    public static String toJsonString(Object x) {
        String ret;
        synchronized (gson) {
            ret = gson.toJson(x);
        }
        if (ret == null || ret.length() == 0) {
            ret = "{}";
        }
        return ret;
    }

    public static <T> T fromJsonString(String json, Class<T> type) {
        synchronized (gson) {
            return gson.fromJson(json, type);
        }
    }

    /**
     * Splits the path at its first slash: the head is a key for a JSONObject or an index for a
     * JSONArray, and the tail is resolved recursively on the result. Example:
     * "data/items/1.0/name" reads data, then items, then index 1, then name.
     */
    public static Object get(Object obj, String path) {
        if (obj != null && path != null) {
            String key = null;
            String nxt = null;
            int idx = path.indexOf('/');
            if (idx < 0) {
                key = path;
            } else {
                key = path.substring(0, idx);
                nxt = path.substring(idx + 1);
            }
            Object ret = null;
            try {
                if (obj instanceof JSONObject) {
                    ret = ((JSONObject) obj).get(key);
                } else if (obj instanceof JSONArray) {
                    // Indexes are parsed as doubles and truncated, so "1.0" and "1.9" both select
                    // element 1; a non-numeric key throws and is swallowed below.
                    int n = (int) Double.parseDouble(key);
                    ret = ((JSONArray) obj).get(n);
                }
            } catch (Exception ignored) {
            }
            // The walk stops as soon as a step yields null; a trailing slash leaves an empty tail,
            // and an empty key normally fails the next lookup.
            if (ret != null && nxt != null) {
                ret = get(ret, nxt);
            }
            return ret;
        } else {
            return null;
        }
    }

    public static String getString(Object obj, String path) {
        Object ret = get(obj, path);
        if (ret == null) {
            ret = "";
        } else if (ret instanceof String) {
            // already a string
        } else {
            // A JSON null arrives as JSONObject.NULL, which is non-null, so it becomes the text
            // "null" here rather than "".
            String v = String.valueOf(ret);
            if (v != null) {
                ret = v;
            } else {
                ret = "";
            }
        }
        return (String) ret;
    }

    public static int getInt(Object obj, String path) {
        int r = 0;
        Object v = get(obj, path);
        if (v != null) {
            if (v instanceof Integer) {
                r = ((Integer) v).intValue();
            } else if (v instanceof Number) {
                // Non-Integer numbers are narrowed by intValue, which truncates fractions and
                // wraps a Long that is too large.
                r = ((Number) v).intValue();
            } else if (v instanceof String) {
                try {
                    // Numeric strings are parsed as double and then cast: "3.9" gives 3, and
                    // "1e12" saturates to Integer.MAX_VALUE. Unparseable text, like a missing
                    // value, gives 0, so 0 is ambiguous.
                    r = (int) Double.parseDouble((String) v);
                } catch (NumberFormatException e) {
                }
            }
        }
        return r;
    }

    public static long getLong(Object obj, String path) {
        long r = 0;
        Object v = get(obj, path);
        if (v != null) {
            if (v instanceof Long) {
                r = ((Long) v).longValue();
            } else if (v instanceof Number) {
                r = ((Number) v).longValue();
            } else if (v instanceof String) {
                try {
                    // Same string rule as getInt, but the cast is to long: "2.5" gives 2.
                    r = (long) Double.parseDouble((String) v);
                } catch (NumberFormatException e) {
                }
            }
        }
        return r;
    }

    public static double getDouble(Object obj, String path) {
        double v = 0d;
        Object value = get(obj, path);
        if (value != null) {
            if (value instanceof Double) {
                v = ((Double) value).doubleValue();
            } else if (value instanceof Number) {
                v = ((Number) value).doubleValue();
            } else if (value instanceof String) {
                try {
                    // Double.valueOf also accepts "NaN" and "Infinity", so those strings pass
                    // through unchanged.
                    v = Double.valueOf((String) value);
                } catch (NumberFormatException e) {
                }
            }
        }
        return v;
    }

    public static boolean getBoolean(Object obj, String path) {
        boolean ret = false;
        Object r = get(obj, path);
        if (r != null) {
            if (r instanceof Boolean) {
                ret = ((Boolean) r).booleanValue();
            } else if (r instanceof String) {
                String s = (String) r;
                if ("true".equalsIgnoreCase(s)) {
                    ret = true;
                } else if ("false".equalsIgnoreCase(s)) {
                    ret = false;
                } else {
                    // Any other non-empty string counts as true, so "no" or "off" read as true.
                    if ("0".equalsIgnoreCase(s) || s.length() == 0)
                        ret = false;
                    else
                        ret = true;
                }
            } else if (r instanceof Number) {
                // Compares after intValue, so 0.5 truncates to 0 and reads as false.
                if (((Number) r).intValue() == 0)
                    ret = false;
                else
                    ret = true;
            }
        }
        return ret;
    }

    public static JSONObject getJsonObj(Object obj, String path) {
        Object r = get(obj, path);
        if (r != null && r instanceof JSONObject) {
            return (JSONObject) r;
        }
        // The fallback is a new object not attached to obj, so writes into it do not change the
        // source tree.
        return new JSONObject();
    }

    public static JSONArray getJsonArray(Object obj, String path) {
        Object r = get(obj, path);
        if (r != null && r instanceof JSONArray) {
            return (JSONArray) r;
        }
        return new JSONArray();
    }

    public static Object getJsonObjOrAry(Object obj, String path) {
        Object r = get(obj, path);
        // Anything that is neither an object nor an array, including a missing value, is replaced
        // by an empty JSONObject.
        if (r == null || (!(r instanceof JSONObject) && !(r instanceof JSONArray))) {
            r = new JSONObject();
        }
        return r;
    }

    public static Object fromString(String text) {
        Object r = null;
        try {
            // Tries an object first, then an array; if both fail, including on null text, the
            // result is null.
            r = new JSONObject(text);
        } catch (Exception e) {
            try {
                r = new JSONArray(text);
            } catch (Exception e1) {
            }
        }
        return r;
    }

    public static long[] parseLongArray(JSONArray jsonArray) {
        long[] ret;
        if (jsonArray == null) {
            ret = new long[0];
        } else {
            ret = new long[jsonArray.length()];
            // A JSONException stops the loop and leaves the remaining slots at 0, yet the full
            // length is still returned. Example: [1,"x",3] gives [1,0,0].
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ret[i] = jsonArray.getLong(i);
                }
            } catch (JSONException e) {

            }
        }
        return ret;
    }

    public static String[] parseStringArray(JSONArray jsonArray) {
        String[] ret;
        if (jsonArray == null) {
            ret = new String[0];
        } else {
            ret = new String[jsonArray.length()];
            try {
                // On failure the remaining slots stay null, as in parseLongArray.
                for (int i = 0; i < jsonArray.length(); i++) {
                    ret[i] = jsonArray.getString(i);
                }
            } catch (JSONException e) {

            }
        }
        return ret;
    }

    public static <T> T saveGetFromJsonArray(JSONArray js, int idx) {
        try {
            // Because of erasure the cast to T is not checked here; a wrong type fails at the
            // caller's assignment. A null array or bad index returns null.
            return (T) js.get(idx);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Every JSONObject overload returns the same object so calls can be chained; a rejected put,
     * such as a null key or a NaN double, is dropped silently.
     */
    public static JSONObject put(JSONObject json, String key, boolean val) {
        try {
            json.put(key, val);
        } catch (Exception e) {
        }
        return json;
    }

    public static JSONObject put(JSONObject json, String key, int val) {
        try {
            json.put(key, val);
        } catch (Exception e) {
        }
        return json;
    }

    public static JSONObject put(JSONObject json, String key, long val) {
        try {
            json.put(key, val);
        } catch (Exception e) {
        }
        return json;
    }

    public static JSONObject put(JSONObject json, String key, double val) {
        try {
            json.put(key, val);
        } catch (Exception e) {
        }
        return json;
    }

    public static JSONObject put(JSONObject json, String key, Object val) {
        try {
            json.put(key, val);
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * The JSONArray overloads follow the same rule: append, swallow any exception, return the same
     * array.
     */
    public static JSONArray put(JSONArray json, boolean val) {
        try {
            json.put(val);
        } catch (Exception e) {
        }
        return json;
    }

    public static JSONArray put(JSONArray json, int val) {
        try {
            json.put(val);
        } catch (Exception e) {
        }
        return json;
    }

    public static JSONArray put(JSONArray json, long val) {
        try {
            json.put(val);
        } catch (Exception e) {
        }
        return json;
    }

    public static JSONArray put(JSONArray json, double val) {
        try {
            json.put(val);
        } catch (Exception e) {
        }
        return json;
    }

    public static JSONArray put(JSONArray json, Object val) {
        try {
            json.put(val);
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * One Gson shared by all callers; toJsonString and fromJsonString lock on it.
     */
    private static final Gson gson;

    static {
        gson = new Gson();
    }

}
