/*
 * Enumerates the five cache strategies a caller can choose between.
 */
package com.galderio.laiyintribe.net.cache;

/**
 * 1.IF_NONE_CACHE_REQUEST：如果缓存不存在才请求网络，否则使用缓存
 * 2. FIRST_CACHE_THEN_REQUEST：先使用缓存，不管是否存在，仍然请求网络
 * */
public enum CacheMode {
	DEFAULT, NO_CACHE, REQUEST_FAILED_READ_CACHE, IF_NONE_CACHE_REQUEST, FIRST_CACHE_THEN_REQUEST
}
