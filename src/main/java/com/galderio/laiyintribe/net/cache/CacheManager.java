/*
 * Reads and writes rows of the cache table as CacheEntity objects through the BaseDaoManager
 * query, replace and delete calls, on top of the single CacheHelper database. Each key-taking
 * method first normalizes the key, so callers may pass either a bare key or one that already
 * carries the HaizhiRestClient cache prefix. The generic getCache and replaceCache helpers unwrap
 * or overwrite the body of a stored WbgResponse, and the list variants do the same for the
 * taskList inside a WbgListModel body.
 */
package com.galderio.laiyintribe.net.cache;

import android.content.ContentValues;

import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.galderio.laiyintribe.db.BaseDaoManager;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgListModel;
import com.galderio.laiyintribe.net.http.WbgResponse;

import java.util.List;

public class CacheManager extends BaseDaoManager<CacheEntity> {

	private static volatile CacheManager sInstance;

	private CacheManager() {
		// The one helper serves both as the open helper behind openReader and openWriter and as
		// the database helper argument.
		super(CacheHelper.getInstance(), CacheHelper.getInstance());
	}

	public static CacheManager getInstance() {
		if (sInstance == null) {
			synchronized (CacheManager.class) {
				if (sInstance == null) {
					sInstance = new CacheManager();
				}
			}
		}
		return sInstance;
	}

	@Override
	public String getTableName() {
		return CacheHelper.TABLE_CACHE;
	}

	/**
	 * 注销相关类
	 * */
	@Override
	public void unInit() {
		// Only drops the singleton reference; CacheHelper.unInit calls this so the next
		// getInstance builds a fresh manager.
		sInstance = null;
	}

	@Override
	public SQLiteDatabase openReader() {
		return openHelper.getReadableDatabase();
	}

	@Override
	public SQLiteDatabase openWriter() {
		return openHelper.getWritableDatabase();
	}

	@Override
	public CacheEntity parseCursorToBean(Cursor cursor) {
		return CacheEntity.parseCursorToBean(cursor);
	}

	@Override
	public ContentValues getContentValues(CacheEntity cacheEntity) {
		return CacheEntity.getContentValues(cacheEntity);
	}

	public CacheEntity get(String uniqueKey) {
		CacheEntity cacheEntity = null;
		if (uniqueKey != null) {
			// A key that already starts with getCacheKey() is used unchanged, and any other key is
			// passed through getCacheKey(key), so both forms reach the same row.
			List<CacheEntity> cacheEntities = query("key"
					+ "=?", new String[] { uniqueKey.startsWith(HaizhiRestClient
					.getCacheKey()) ? uniqueKey : HaizhiRestClient.getCacheKey(uniqueKey) });
			if (cacheEntities.size() > 0) {
				cacheEntity = cacheEntities.get(0);
			}
		}
		return cacheEntity;
	}

	public List<CacheEntity> getAll() {
		return queryAll();
	}

	public boolean replace(String uniqueKey, CacheEntity cacheEntity) {
		if (uniqueKey != null && cacheEntity != null) {
			cacheEntity.setKey(uniqueKey.startsWith(HaizhiRestClient
					.getCacheKey()) ? uniqueKey : HaizhiRestClient.getCacheKey
					(uniqueKey));
			return replace(cacheEntity);
		}
		return false;
	}

	public boolean remove(String uniqueKey) {
		if (uniqueKey != null)
			return delete("key" + "=?", new String[] { uniqueKey.startsWith(HaizhiRestClient
					.getCacheKey()) ? uniqueKey : HaizhiRestClient.getCacheKey(uniqueKey) });
		return false;
	}

	public boolean clear() {
		return deleteAll();
	}

	public <T> T getCache(String cacheKey) {
		CacheEntity<WbgResponse<T>> cacheEntity = get(cacheKey);
		if (cacheEntity != null && cacheEntity.getData() != null) {
			return cacheEntity.getData().body;
		}
		return null;
	}

	public <T> boolean replaceCache(String cacheKey, T t) {
		// Only an existing entry is updated: with no row or no stored data, nothing is written and
		// false is returned.
		CacheEntity<WbgResponse<T>> cacheEntity = get(cacheKey);
		if (cacheEntity != null && cacheEntity.getData() != null) {
			cacheEntity.getData().body = t;
			return replace(cacheKey, cacheEntity);
		}
		return false;
	}

	public <T> List<T> getListCache(String cacheKey) {
		CacheEntity<WbgResponse<WbgListModel<T>>> cacheEntity = get(cacheKey);

		if (cacheEntity != null && cacheEntity.getData() != null) {

			WbgListModel<T> listModel = cacheEntity.getData().body;
			return listModel == null ? null : listModel.taskList;
		}
		return null;
	}

	public <T> boolean replaceListCache(String cacheKey, List<T> t) {
		CacheEntity<WbgResponse<WbgListModel<T>>> cacheEntity = get(cacheKey);
		if (cacheEntity != null && cacheEntity.getData() != null) {
			WbgListModel<T> listModel = cacheEntity.getData().body;
			// A null list body is left alone, yet the unchanged entry is still written back and
			// the replace result returned.
			if (listModel != null) {
				listModel.taskList = t;
			}
			return replace(cacheKey, cacheEntity);
		}
		return false;
	}
}
