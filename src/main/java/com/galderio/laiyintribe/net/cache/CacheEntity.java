/*
 * Converts cache rows to and from CacheEntity: getContentValues builds the values for the key,
 * localExpire, head and data columns, and parseCursorToBean reads the same columns back. Both
 * directions go through toBytes and toObject. A null field becomes a null BLOB and reads back as
 * null. A serialisation or deserialisation failure is logged and also yields null, so a reader
 * cannot tell a failed entry from an empty one.
 */
package com.galderio.laiyintribe.net.cache;

import android.content.ContentValues;

import com.tencent.wcdb.Cursor;
import com.galderio.laiyintribe.net.model.HttpHeaders;
import com.galderio.laiyintribe.utils.HaizhiLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * One row of CacheHelper.TABLE_CACHE. head and data are stored as Java-serialised BLOBs, which is
 * why the cached models are Serializable.
 */
public class CacheEntity<T> {

    private String key;
    private long localExpire;
    private HttpHeaders responseHeaders;
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * _id is left to the database; rows are found by key.
     */
    public static ContentValues getContentValues(CacheEntity cacheEntity) {
        ContentValues values = new ContentValues();
        values.put("key", cacheEntity.key);
        values.put("localExpire", cacheEntity.localExpire);
        values.put("head", toBytes(cacheEntity.responseHeaders));
        values.put("data", toBytes(cacheEntity.data));
        return values;
    }

    @SuppressWarnings("unchecked")
    public static CacheEntity parseCursorToBean(Cursor cursor) {
        CacheEntity cacheEntity = new CacheEntity();
        cacheEntity.key = cursor.getString(cursor.getColumnIndex("key"));
        cacheEntity.localExpire = cursor.getLong(cursor.getColumnIndex("localExpire"));
        // A head BLOB that deserialises to some other class throws ClassCastException here rather
        // than returning null.
        cacheEntity.responseHeaders = (HttpHeaders) toObject(cursor.getBlob(cursor.getColumnIndex("head")));
        // The raw type lets the deserialised object go into data unchecked, so a mismatch with the
        // caller's T only shows up where the caller uses getData.
        cacheEntity.data = toObject(cursor.getBlob(cursor.getColumnIndex("data")));
        return cacheEntity;
    }

    private static byte[] toBytes(Object object) {
        if (object == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            // Closing the ObjectOutputStream flushes its buffered bytes; without it toByteArray
            // could return a truncated stream.
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            HaizhiLog.printStackTrace(e);
            return null;
        }
    }

    private static Object toObject(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (IOException | ClassNotFoundException e) {
            HaizhiLog.printStackTrace(e);
            return null;
        }
    }
}
