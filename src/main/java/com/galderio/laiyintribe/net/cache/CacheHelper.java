/*
 * Owns the SQLite cache database through a lazily created singleton that defines one table of
 * keyed cache rows and keeps a list of DAO managers to shut down with it. getInstance builds the
 * helper and registers CacheManager, and unInit releases each registered manager, closes the
 * database and clears the singleton so the next getInstance starts over.
 */
package com.galderio.laiyintribe.net.cache;

import android.content.Context;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;
import com.galderio.laiyintribe.db.BaseDaoManager;
import com.galderio.laiyintribe.db.ColumnEntity;
import com.galderio.laiyintribe.db.DatabaseHelper;
import com.galderio.laiyintribe.db.TableEntity;
import com.galderio.laiyintribe.utils.App;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class CacheHelper extends SQLiteOpenHelper implements DatabaseHelper {
	private static final String DATABASE_NAME = "cache.db";
	public static final String TABLE_CACHE = "net_cache";
	private static final int DATABASE_VERSION = 1;
	private static volatile CacheHelper sInstance;
	private ReentrantLock lock;
	private List<BaseDaoManager> managers;

	private TableEntity mTableNetCache = new TableEntity(TABLE_CACHE);

	private CacheHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		lock = new ReentrantLock();
		managers = new ArrayList<BaseDaoManager>();
		mTableNetCache
				.addColumn(
						new ColumnEntity("_id", "integer", true, true,
								true))
				.addColumn(new ColumnEntity("key",
						"VARCHAR"))
				.addColumn(new ColumnEntity("localExpire",
						"INTEGER"))
				.addColumn(new ColumnEntity("head",
						"BLOB"))
				.addColumn(new ColumnEntity("data", "BLOB"));
	}

	public static CacheHelper getInstance() {
		if (sInstance == null) {
			synchronized (CacheHelper.class) {
				if (sInstance == null) {
					// Assigned before the manager is added because the CacheManager constructor
					// calls getInstance again, and with sInstance already set it receives this
					// same helper instead of building another.
					sInstance = new CacheHelper(App.INSTANCE);
					sInstance.managers.add(CacheManager.getInstance());
				}
			}
		}
		return sInstance;
	}

	/**
	 * 注销相关类
	 * */
	public synchronized static void unInit() {
		if (sInstance != null) {
			for (BaseDaoManager manager : sInstance.managers) {
				manager.unInit();
			}
			sInstance.close();
			sInstance = null;
		}
	}

	@Override
	public ReentrantLock lock() {
		return lock;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(mTableNetCache.buildTableString());
		// The unique index keeps at most one row per key, so the key-based lookups in CacheManager
		// find a single match.
		db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS cache_unique_index ON "
				+ TABLE_CACHE + "(" + "key" + ");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops every cached row and rebuilds the schema from scratch.
		db.execSQL("DROP INDEX IF EXISTS cache_unique_index");
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CACHE);
		onCreate(db);
	}

}
