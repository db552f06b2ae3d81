// Stands in for WCDB's com.tencent.wcdb.database.SQLiteOpenHelper (WCDB's native library cannot
// load on a desktop JVM); opening, creating and upgrading are handed on to
// android.database.sqlite.SQLiteOpenHelper.
package com.tencent.wcdb.database;

import android.content.Context;

/**
 * Same constructor and callbacks as WCDB's helper; only the members the app calls.
 */
public abstract class SQLiteOpenHelper {

    private final android.database.sqlite.SQLiteOpenHelper mDelegate;
    private SQLiteDatabase mDatabase;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        mDelegate = new android.database.sqlite.SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
            }
        };
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public SQLiteDatabase getReadableDatabase() {
        return wrap(mDelegate.getReadableDatabase());
    }

    public SQLiteDatabase getWritableDatabase() {
        return wrap(mDelegate.getWritableDatabase());
    }

    public void close() {
        mDelegate.close();
    }

    /**
     * One wrapper per framework database, made again only when the framework reopened it.
     */
    private synchronized SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
        if (mDatabase == null || mDatabase.mDelegate != db) {
            mDatabase = new SQLiteDatabase(db);
        }
        return mDatabase;
    }
}
