// Stands in for WCDB's com.tencent.wcdb.database.SQLiteDatabase (WCDB's native library cannot load
// on a desktop JVM); every call is handed on to android.database.sqlite.SQLiteDatabase.
package com.tencent.wcdb.database;

import android.content.ContentValues;
import android.database.CursorWrapper;

import com.tencent.wcdb.Cursor;

/**
 * Wraps one framework database; only the members the app calls.
 */
public final class SQLiteDatabase {

    /**
     * Only passed as null by the app.
     */
    public interface CursorFactory {
    }

    final android.database.sqlite.SQLiteDatabase mDelegate;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase delegate) {
        mDelegate = delegate;
    }

    public void execSQL(String sql) {
        mDelegate.execSQL(sql);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        return new WcdbCursor(mDelegate.query(table, columns, selection, selectionArgs, groupBy, having, orderBy));
    }

    public long replace(String table, String nullColumnHack, ContentValues initialValues) {
        return mDelegate.replace(table, nullColumnHack, initialValues);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return mDelegate.delete(table, whereClause, whereArgs);
    }

    private static final class WcdbCursor extends CursorWrapper implements Cursor {
        WcdbCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
