/*
 * Subclasses supply the table name, the database handles and the conversions between a row and T.
 * This class runs the reads, replaces and deletes around them. Every subclass built on the same
 * DatabaseHelper shares one lock, so their operations never interleave.
 */
package com.galderio.laiyintribe.db;

import android.content.ContentValues;

import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;
import com.galderio.laiyintribe.utils.HaizhiLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Table access shared by the DAO managers. Every operation holds the helper's lock; failures are
 * logged and reported as an empty list or false.
 */
public abstract class BaseDaoManager<T> {

    protected SQLiteOpenHelper openHelper;
    private ReentrantLock lock;

    protected BaseDaoManager(SQLiteOpenHelper openHelper, DatabaseHelper helper) {
        this.openHelper = openHelper;
        // The lock comes from the helper, not a new one, so all managers of one database serialize
        // against each other.
        this.lock = helper.lock();
    }

    public abstract String getTableName();

    /**
     * 注销相关类
     */
    public abstract void unInit();

    public abstract SQLiteDatabase openReader();

    public abstract SQLiteDatabase openWriter();

    public abstract T parseCursorToBean(Cursor cursor);

    public abstract ContentValues getContentValues(T t);

    public List<T> query(String selection, String[] selectionArgs) {
        List<T> list = new ArrayList<>();
        Cursor cursor = null;
        // Locked before the try, so the finally block only unlocks a lock that was actually taken.
        lock.lock();
        try {
            cursor = openReader().query(getTableName(), null, selection, selectionArgs, null, null, null);
            // Rows come in cursor order. If parsing a row throws, the rows read so far are still
            // returned.
            while (cursor.moveToNext()) {
                list.add(parseCursorToBean(cursor));
            }
        } catch (Exception e) {
            HaizhiLog.printStackTrace(e);
        } finally {
            // The cursor is still null when the query itself threw.
            if (cursor != null) {
                cursor.close();
            }
            lock.unlock();
        }
        return list;
    }

    public List<T> queryAll() {
        return query(null, null);
    }

    /**
     * Insert, or replace the row with the same unique key.
     */
    public boolean replace(T t) {
        if (t == null) {
            return false;
        }
        lock.lock();
        try {
            // SQLite's replace returns -1 on failure, so only that value maps to false.
            return openWriter().replace(getTableName(), null, getContentValues(t)) != -1;
        } catch (Exception e) {
            HaizhiLog.printStackTrace(e);
            return false;
        } finally {
            lock.unlock();
        }
    }

    /**
     * True when the statement ran, whether or not a row matched.
     */
    public boolean delete(String whereClause, String[] whereArgs) {
        lock.lock();
        try {
            openWriter().delete(getTableName(), whereClause, whereArgs);
            return true;
        } catch (Exception e) {
            HaizhiLog.printStackTrace(e);
            return false;
        } finally {
            lock.unlock();
        }
    }

    public boolean deleteAll() {
        // A null where clause removes every row of the table.
        return delete(null, null);
    }
}
