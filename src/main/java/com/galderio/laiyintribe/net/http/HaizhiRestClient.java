/*
 * Static HTTP facade that keeps one shared OkHttpClient, default headers and params, cache
 * settings and global callbacks, and hands out GET, POST, PUT and DELETE request builders. init
 * swaps in a client with 15 s connect and 60 s read/write timeouts, records the parameter object
 * and logging flag, and adds two default headers that the auth and HZUID setters then extend.
 * Deprecated overloads tag each request, wrap callbacks in a BaseCallBack with the global handlers
 * and execute asynchronously; overloads returning Response run through syncCall. Cookie helpers
 * and cancelRequests act on the current client.
 */
package com.galderio.laiyintribe.net.http;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.galderio.laiyintribe.net.cache.CacheMode;
import com.galderio.laiyintribe.net.callback.AbsCallback;
import com.galderio.laiyintribe.net.model.HttpHeaders;
import com.galderio.laiyintribe.net.model.HttpParams;
import com.galderio.laiyintribe.net.request.BaseRequest;
import com.galderio.laiyintribe.net.request.DeleteRequest;
import com.galderio.laiyintribe.net.request.GetRequest;
import com.galderio.laiyintribe.net.request.PostRequest;
import com.galderio.laiyintribe.net.request.PutRequest;
import com.galderio.laiyintribe.utils.HaizhiLog;
import com.galderio.laiyintribe.utils.JsonHelp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class HaizhiRestClient {
    public static final String TAG = "NET_LOG";

    /**
     * Method codes that asyncCall matches against RequestBuilder.getMethod(); any other value
     * makes asyncCall send nothing.
     */
    public static final int HTTP_GET = 1;
    public static final int HTTP_POST = 2;
    public static final int HTTP_PUT = 3;
    public static final int HTTP_DELETE = 4;
    /**
     * When true, syncCall logs IOExceptions and each URL with its response code; init overwrites
     * it with its enableLogging argument.
     */
    public static boolean sEnableLogging = false;

    /**
     * Base success handler whose two typed methods do nothing by default, so subclasses override
     * only the shapes they expect; onObjectSuccess routes a parsed payload to one of them.
     */
    public static class SuccessCallBack {
        public void onSuccess(String statusCode, JSONObject data){

        }

        public void onArraySuccess(String statusCode, JSONArray data) {

        }
        
        /**
         * Dispatches by runtime type: JSONObject goes to onSuccess and JSONArray to
         * onArraySuccess; any other non-null value is wrapped under the key "data", so a string
         * "ok" arrives as onSuccess(code, {"data":"ok"}), and null arrives as an empty JSONObject
         * rather than null.
         */
        public void onObjectSuccess(String statusCode, Object data) {
        	if (data instanceof JSONObject) {
        		onSuccess(statusCode, (JSONObject)data);
        	} else if (data instanceof JSONArray) {
        		onArraySuccess(statusCode, (JSONArray)data);
        	} else {
        		if (data != null) {
			        JSONObject jsonObject = new JSONObject();
			        JsonHelp.put(jsonObject, "data", data);
        			onSuccess(statusCode, jsonObject);
        		} else {
        			onSuccess(statusCode, new JSONObject());
        		}
        	}
        }
    }

    /**
     * Single result sink used by the IHttpResult overloads: on success only jsonObject or
     * jsonArray is filled, on failure failString carries the error message and msgId the status
     * code string.
     */
    public interface IHttpResult{
        void onResult(
                String failString,
                JSONObject jsonObject,
                JSONArray jsonArray,
                String msgId);
    }

    public interface FailCallBack {
        void onFail(Context context, int httpStatusCode, String statusCode, String errorMsg);
    }

    public interface UnauthorizedCallBack {
        void onUnauthorized(int httpStatusCode, String statusCode, String errorMsg);
    }

    public interface UnsupportedVersionCallback {
        void onUnsupportedVersion(int httpStatusCode, String statusCode, String errorMsg);
    }

    /**
     * Supplies server URL and UDID; init rejects a null instance, and getHaizhiRestClientParameter
     * returns the stored one.
     */
    public interface HaizhiRestClientParameter {
        String getServerUrl();
        String getUDID();
    }

    private static final String DEFAULT_CACHE_KEY_PREFIX = "";

    /**
     * Context from init, exposed through getContext; it is assigned before the parameter check, so
     * it is kept even when init throws.
     */
    private static Context mContext;
    /**
     * Starts as a default client so getHttpClient never returns null before init; init and
     * setHttpClient replace it, and syncCall, the cookie helpers and cancelRequests read whichever
     * client is current.
     */
    private static OkHttpClient sClient = new OkHttpClient();
    /**
     * Returned and replaced as a whole through getCommonParams and setCommonParams; nothing in
     * this class adds entries to it.
     */
    private static HttpParams mCommonParams = new HttpParams();
    /**
     * setCommonHeaders swaps the whole object, so headers written earlier by init, setBearerAuth,
     * setUserAgent or setHzUId are gone unless the replacement carries them.
     */
    private static HttpHeaders mCommonHeaders = new HttpHeaders();
    /**
     * Last token given to setBearerAuth, or empty after clearBasicAuth; each change is mirrored
     * into the Authorization header.
     */
    private static String sToken = null;
    /**
     * Reaches the HZUID header only when setHzUId or clearHzUid runs; "0" is the value restored on
     * clear.
     */
    private static String sHzUid = "0";
    private static HaizhiRestClientParameter sHaizhiRestClientParameter;
    private static UnauthorizedCallBack sUnauthorizedCallBack;
    private static FailCallBack sFailCallback;
    private static UnsupportedVersionCallback sUnsupportedVersionCallback;
    private static String cacheKeyPrefix = DEFAULT_CACHE_KEY_PREFIX;

    /**
     * Replaces the prefix used by both getCacheKey overloads and logs the new value.
     */
    public static void setCacheKeyPrefix(String cacheKeyPrefix) {
        HaizhiRestClient.cacheKeyPrefix = cacheKeyPrefix;
        HaizhiLog.d(TAG, HaizhiRestClient.cacheKeyPrefix);
    }

    /**获取缓存的Key值*/
    public static String getCacheKey(String key) {
        // Joins prefix and key with an underscore: prefix "p" and key "list" give "p_list".
        String cacheKey = cacheKeyPrefix + "_" + key;
        return cacheKey;
    }


    /**获取缓存的Key前缀*/
    public static String getCacheKey(){
        // Returns the bare prefix, without the underscore the one-argument overload adds.
        return cacheKeyPrefix;
    }


    /**
     * Throws IllegalArgumentException for a null param. Calling it again builds a fresh client,
     * dropping any client installed with setHttpClient, and writes the two default headers again.
     */
    public static void init(Context appCtx, HaizhiRestClientParameter param, boolean enableLogging) {
        mContext = appCtx;

        if (param == null) {
            throw new IllegalArgumentException();
        }
        
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
        		.connectTimeout(15L, TimeUnit.SECONDS)
        		.readTimeout(60L, TimeUnit.SECONDS)
        		.writeTimeout(60L, TimeUnit.SECONDS);
        
        sClient = builder.build();
        sHaizhiRestClientParameter = param;
        sEnableLogging = enableLogging;

        // Added to the current shared header object, which later setters keep writing into until
        // setCommonHeaders replaces it.
        mCommonHeaders.put("X-Requested-With", "XMLHttpRequest");
        mCommonHeaders.put("Accept", "application/json");
    }

    public static OkHttpClient getHttpClient() {
        return sClient;
    }

    /**
     * Swapping the client changes which cookie jar and dispatcher the cookie helpers,
     * cancelRequests and syncCall see.
     */
    public static void setHttpClient(OkHttpClient client) {
        sClient = client;
    }

    public static Context getContext() {
        return mContext;
    }

    public static HttpParams getCommonParams() {
        return mCommonParams;
    }

    public static void setCommonParams(HttpParams commonParams) {
        HaizhiRestClient.mCommonParams = commonParams;
    }

    public static HttpHeaders getCommonHeaders() {
        return mCommonHeaders;
    }

    public static void setCommonHeaders(HttpHeaders commonHeaders) {
        HaizhiRestClient.mCommonHeaders = commonHeaders;
    }
    

    /**
     * Global cache settings exposed through getters for request code; the mode stays null and the
     * time -1 until their setters run.
     */
    private static CacheMode mCacheMode;
    private static long    mCacheTime = -1;

    public static CacheMode getCacheMode() {
        return mCacheMode;
    }

    public static void setCacheMode(CacheMode cacheMode) {
        HaizhiRestClient.mCacheMode = cacheMode;
    }


    public static long getCacheTime() {
        return mCacheTime;
    }

    public static void setCacheTime(long cacheTime) {
        HaizhiRestClient.mCacheTime = cacheTime;
    }

    public static HaizhiRestClientParameter getHaizhiRestClientParameter() {
        return sHaizhiRestClientParameter;
    }

    public static void setUnauthorizedCallBack(UnauthorizedCallBack unauthorizedCallBack) {
        HaizhiRestClient.sUnauthorizedCallBack = unauthorizedCallBack;
    }

    public static void setFailCallback(FailCallBack failCallback) {
        HaizhiRestClient.sFailCallback = failCallback;
    }

    public static void setUnsupportedVersionCallback(UnsupportedVersionCallback unsupportedVersionCallback) {
        HaizhiRestClient.sUnsupportedVersionCallback = unsupportedVersionCallback;
    }

    public static UnsupportedVersionCallback getUnsupportedVersionCallback() {
        return HaizhiRestClient.sUnsupportedVersionCallback;
    }



    public static UnauthorizedCallBack getUnauthorizedHandler() {
        return sUnauthorizedCallBack;
    }

    /**
     * Stores the token exactly as given, with no scheme prefix added, and puts it straight into
     * the shared Authorization header.
     */
    public static void setBearerAuth(String accessToken) {
        HaizhiRestClient.sToken = accessToken;
        mCommonHeaders.put("Authorization", HaizhiRestClient.sToken);
    }
    
    public static void setUserAgent(String userAgent) {
        mCommonHeaders.put("User-Agent", userAgent);
    }

    /**
     * Clears by writing an empty Authorization value rather than removing the header.
     */
    public static void clearBasicAuth() {
        HaizhiRestClient.sToken = "";
        mCommonHeaders.put("Authorization", HaizhiRestClient.sToken);
    }

    /**
     * Stores the id and mirrors it into the shared HZUID header.
     */
    public static void setHzUId(String hzuid) {
        HaizhiRestClient.sHzUid = hzuid;
        mCommonHeaders.put("HZUID", HaizhiRestClient.sHzUid);
    }

    public static void clearHzUid() {
        HaizhiRestClient.sHzUid = "0";
        mCommonHeaders.put("HZUID", HaizhiRestClient.sHzUid);
    }

    /**
     * Turns each name/value pair into a cookie scoped to the host of url and hands the list to the
     * current client's cookie jar, so whether they persist depends on that jar; url must be a
     * valid http or https URL.
     */
    public static void saveCookie(String url, Map<String, String> cookieMap) {
    	HttpUrl httpUrl = HttpUrl.parse(url);
    	
    	List<Cookie> cookieList = new ArrayList<Cookie>();
    	for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
    		Cookie cookie = new Cookie.Builder()
    				.name(entry.getKey())
    				.value(entry.getValue())
    				.domain(httpUrl.host())
    				.build();
    		cookieList.add(cookie);
    	}

    	sClient.cookieJar().saveFromResponse(httpUrl, cookieList);
    }
    
    /**
     * 获取串联的cookie
     * @param url
     * @return
     */
    public static String getCookieString(String url)  {
    	// A null or empty url throws IllegalArgumentException; bad URI syntax is only logged and
    	// yields an empty string.
    	if (TextUtils.isEmpty(url)) {
    		throw new IllegalArgumentException();
    	}
    	
    	StringBuilder stringBuilder = new StringBuilder();
    	
    	try {
			URI uri = new URI(url);
			// Only scheme and host are kept, so the path and port of url play no part in which
			// cookies the jar returns.
			List<Cookie> cookies = sClient.cookieJar().loadForRequest(
					new HttpUrl.Builder().scheme(uri.getScheme()).host(uri.getHost()).build());
	    	for (Cookie cookie : cookies) {
	    		// The separator goes before every cookie but the first: cookies a=1 and b=2 give
	    		// "a=1;b=2", with no space.
	    		if (TextUtils.isEmpty(stringBuilder)) {
	    			stringBuilder.append(cookie.name()).append('=').append(cookie.value());
	    		} else {
	    			stringBuilder.append(';').append(cookie.name()).append('=').append(cookie.value());
	    		}
	    	}
		} catch (URISyntaxException e) {
			HaizhiLog.printStackTrace(e);
		}
    	
    	return stringBuilder.toString();
    }
    
    /**
     * 获取cookie的Map
     * map：name->value
     * @param domain
     * @return
     */
    public static Map<String, String> getCookieMap(String domain) {
    	// Same lookup as getCookieString, using the scheme and host parsed from the given string;
    	// if a name appears twice in the jar, the later value wins in the map.
    	if (TextUtils.isEmpty(domain)) {
    		throw new IllegalArgumentException();
    	}
    	
    	Map<String, String> cookieMap = new HashMap<String, String>();
    	
    	try {
			URI uri = new URI(domain);
			List<Cookie> cookies = sClient.cookieJar().loadForRequest(new HttpUrl.Builder().scheme(uri.getScheme()).host(uri.getHost()).build());
	    	for (Cookie cookie : cookies) {
	    		cookieMap.put(cookie.name(), cookie.value());
	    	}
		} catch (URISyntaxException e) {
			HaizhiLog.printStackTrace(e);
		}

    	return cookieMap;
    }
    
    /**
     * 取消网络请求
     * @param tag
     */
    public static void cancelRequests(final Object tag) {
    	// A null tag does nothing; otherwise queued calls and then running calls of the current
    	// client's dispatcher are compared with tag.equals against their request tag and cancelled
    	// on a match.
    	if (null != tag) {
    		List<Call> calls = sClient.dispatcher().queuedCalls();
    		for (Call call : calls) {
    			if (tag.equals(call.request().tag())) {
    				call.cancel();
    			}
    		}

    		calls = sClient.dispatcher().runningCalls();
    		for (Call call : calls) {
    			if (tag.equals(call.request().tag())) {
    				call.cancel();
    			}
    		}
    	}
    }


	/**
	 * get请求
	 * @param context
	 *            用于Cancel请求
	 * @param url
	 * @param params
	 * @param successCallBack
	 * @param failCallBack
	 */

    @Deprecated
    public static void get(@NonNull Context context,
                           @NonNull String url,
                           @Nullable Map<String, String> params,
                           @NonNull SuccessCallBack successCallBack,
                           @NonNull FailCallBack failCallBack)
	{
    	// Captures the global unauthorized and unsupported-version handlers as they are now, so
    	// later setter calls do not affect this request; the context doubles as the tag so
    	// cancelRequests(context) can reach it.
    	BaseCallBack callback = new BaseCallBack(
                context,
                successCallBack,
                failCallBack,
                sUnauthorizedCallBack, sUnsupportedVersionCallback);
    	
    	GetRequest getRequest = new GetRequest(url).tag(context).params(params);
    	getRequest.execute(callback);
    }
    /**
     * Passes the caller's AbsCallback straight through, with no BaseCallBack and no global
     * handlers.
     */
    @Deprecated
    public static void get(
            @Nullable Object tag,
            @NonNull String url,
            @Nullable Map<String, String> params,
            @NonNull AbsCallback callback) {
    	new GetRequest(url).tag(tag).params(params).execute(callback);
    }
    
    /**
     * Falls back to the global fail callback, which is null unless setFailCallback has run.
     */
    @Deprecated
	public static void get(@NonNull Context context,
                           @NonNull String url, @Nullable Map<String, String> params,
                           @NonNull SuccessCallBack successCallBack) {
        get(context, url, params, successCallBack, sFailCallback);
	}

    /**
     * get请求
     * @param context
     * @param url
     * @param params
     * @param resultBlock
     */
    @Deprecated
    public static void get( @NonNull Context context,
                            @NonNull String url,
                            @Nullable Map<String, String> params, @NonNull final IHttpResult resultBlock) {

        // Adapts IHttpResult into a SuccessCallBack and FailCallBack; non-JSON payloads still
        // reach onSuccess through the inherited onObjectSuccess wrapping.
        SuccessCallBack sc = new SuccessCallBack() {

            @Override
            public void onSuccess(String statusCode, JSONObject data) {
                resultBlock.onResult(null, data, null, null);
            }

            @Override
            public void onArraySuccess(String statusCode, JSONArray data) {
                resultBlock.onResult(null, null, data, null);
            }
        };

        FailCallBack fc = new FailCallBack() {
            @Override
            public void onFail(Context context, int httpStatusCode, String statusCode, String errorMsg) {
                resultBlock.onResult(errorMsg, null, null, statusCode);
            }
        };

        get(context, url, params, sc, fc);
    }
    
    /**
     * Bare builder with no tag or params; the caller configures and executes it, as asyncCall
     * does.
     */
    public static GetRequest get(String url) {
    	return new GetRequest(url);
    }
    
    /**
     * Blocking variant: returns the Response from syncCall, or null on IOException; a returned
     * Response must be closed by the caller.
     */
    @Deprecated
	public static Response get(@NonNull Context context,
                           @NonNull String url, @Nullable Map<String, String> params) {
    	GetRequest getRequest = new GetRequest(url).tag(context)
        		.params(params);
    	return syncCall(getRequest);
	}
	
	/**
	 * post请求
	 * @param context 用于Cancel请求
	 * @param url
	 * @param params
	 * @param postJson
	 * @param successCallBack
	 * @param failCallBack
	 */
    @Deprecated
	public static void post(@NonNull Context context,
                            @NonNull String url,
                            @Nullable Map<String, String> params,
                            @Nullable String postJson,
                            @NonNull SuccessCallBack successCallBack,
                            @NonNull FailCallBack failCallBack)
	{
    	// Same wiring as the callback get, with postJson attached through upJson.
    	BaseCallBack callback = new BaseCallBack(context, successCallBack, failCallBack, sUnauthorizedCallBack, sUnsupportedVersionCallback);
    	PostRequest postRequest = new PostRequest(url)
    			.tag(context)
    			.params(params).upJson(postJson);
    	postRequest.execute(callback);
	}
    /**
     * Direct AbsCallback path, as for get.
     */
    @Deprecated
    public static void post(@Nullable Object tag,
                            @NonNull String url, @Nullable Map<String, String> params, @Nullable String postJson,
                            @NonNull AbsCallback callback)
    {
    	new PostRequest(url).tag(tag).params(params).upJson(postJson).execute(callback);
    }
	
    /**
     * The only non-deprecated callback overload; it uses the global fail callback as the failure
     * handler.
     */
    public static void post(@NonNull Context context,
                            @NonNull String url, @Nullable Map<String, String> params, @Nullable String postJson,
                            @NonNull SuccessCallBack successCallBack)
	{
		post(context, url, params, postJson, successCallBack, sFailCallback);
	}

    /**
     * post请求
     * @param context
     * @param url
     * @param params
     * @param postJson
     * @param resultBlock
     */
	@Deprecated
    public static void post(@NonNull Context context,
                            @NonNull String url,
                            @Nullable Map<String, String> params,
                            @Nullable String postJson,
                            @NonNull final IHttpResult resultBlock) {

        // Same IHttpResult adapter as for get, routed through the deprecated POST overload.
        SuccessCallBack sc = new SuccessCallBack() {

            @Override
            public void onSuccess(String statusCode, JSONObject data) {
                resultBlock.onResult(null, data, null, null);
            }

            @Override
            public void onArraySuccess(String statusCode, JSONArray data) {
                resultBlock.onResult(null, null, data, null);
            }
        };

        FailCallBack fc = new FailCallBack() {
            @Override
            public void onFail(Context context, int httpStatusCode, String statusCode, String errorMsg) {
                resultBlock.onResult(errorMsg, null, null, statusCode);
            }
        };

        post(context, url, params, postJson, sc, fc);
    }

    public static PostRequest post(String url) {
    	return new PostRequest(url);
    }
    
    /**
     * Blocking POST with the same null and closing rules as the blocking get.
     */
    @Deprecated
	public static Response post(@NonNull Context context,
                            @NonNull String url,
                            @Nullable Map<String, String> params,
                            String postJson) {
    	PostRequest postRequest = new PostRequest(url)
    			.tag(context)
    			.params(params).upJson(postJson);
    	return syncCall(postRequest);
	}



    /**
     * put请求
     * @param context 用于Cancel请求
     * @param url
     * @param params
     * @param putJson
     * @param successCallBack
     * @param failCallBack
     */
    @Deprecated
    public static void put(@NonNull Context context,
                           @NonNull String url,
                           @Nullable Map<String, String> params,
                           @Nullable String putJson,
                           @NonNull SuccessCallBack successCallBack,
                           @NonNull FailCallBack failCallBack) {
    	// PUT counterpart of the callback post, with putJson sent through upJson.
    	BaseCallBack callback = new BaseCallBack(context, successCallBack, failCallBack, sUnauthorizedCallBack, sUnsupportedVersionCallback);
    	PutRequest putRequest = new PutRequest(url)
    			.tag(context)
    			.params(params).upJson(putJson);
    	putRequest.execute(callback);
    }
    /**
     * Direct AbsCallback path, as for get.
     */
    @Deprecated
    public static void put(@Nullable Object tag,
                           @NonNull String url, @Nullable Map<String, String> params, @Nullable String putJson,
                           @NonNull AbsCallback callback )
    {
    	new PutRequest(url).tag(tag).params(params).upJson(putJson).execute(callback);
    }
    
    /**
     * Uses the global fail callback, which may be null.
     */
    @Deprecated
    public static void put(@NonNull Context context,
                           @NonNull String url, @Nullable Map<String, String> params, @Nullable String putJson,
                           @NonNull SuccessCallBack successCallBack) {
        put(context, url, params, putJson, successCallBack, sFailCallback);
    }

    /**
     * put请求
     * @param context
     * @param url
     * @param params
     * @param putJson
     * @param resultBlock
     */
    @Deprecated
    public static void put(@NonNull Context context, @NonNull String url,
                           @Nullable Map<String, String> params, @Nullable String putJson, @NonNull final IHttpResult resultBlock) {

        // Same IHttpResult adapter as for get and post.
        SuccessCallBack sc = new SuccessCallBack() {

            @Override
            public void onSuccess(String statusCode, JSONObject data) {
                resultBlock.onResult(null, data, null, null);
            }

            @Override
            public void onArraySuccess(String statusCode, JSONArray data) {
                resultBlock.onResult(null, null, data, null);
            }
        };

        FailCallBack fc = new FailCallBack() {
            @Override
            public void onFail(Context context, int httpStatusCode, String statusCode, String errorMsg) {
                resultBlock.onResult(errorMsg, null, null, statusCode);
            }
        };

        put(context, url, params, putJson, sc, fc);
    }

    public static PutRequest put(String url) {
    	return new PutRequest(url);
    }
    
    /**
     * Blocking PUT; returns null on failure, and the caller closes the Response.
     */
    @Deprecated
	public static Response put(@NonNull Context context,
                           @NonNull String url,
                           @Nullable Map<String, String> params,
                           String putJson) {
    	PutRequest putRequest = new PutRequest(url)
    			.tag(context)
    			.params(params).upJson(putJson);
    	return syncCall(putRequest);
	}
	/**
	 * delete请求
	 * @param context
	 * @param url
	 * @param params
	 * @param deleteJson
	 * @param successCallBack
	 * @param failCallBack
	 */
	@Deprecated
	public static void delete(@NonNull Context context, @NonNull String url, @Nullable Map<String, String> params,
                           String deleteJson, @NonNull SuccessCallBack successCallBack, @NonNull FailCallBack failCallBack)
	{
    	// DELETE counterpart of the callback post; deleteJson is attached through upJson.
    	BaseCallBack callback = new BaseCallBack(context, successCallBack, failCallBack, sUnauthorizedCallBack, sUnsupportedVersionCallback);

        DeleteRequest deleteRequest = new DeleteRequest(url)
        		.tag(context)
        		.params(params).upJson(deleteJson);
        deleteRequest.execute(callback);
	}
    @Deprecated
    public static void delete(@Nullable Object tag,
                              @NonNull String url, @Nullable Map<String, String> params, @Nullable String deleteJson,
                              @NonNull AbsCallback callback) {
    	new DeleteRequest(url).tag(tag).params(params).upJson(deleteJson).execute(callback);
    }
	
	/**
	 * Uses the global fail callback, which may be null.
	 */
	@Deprecated
	public static void delete(@NonNull Context context, @NonNull String url, @Nullable Map<String, String> params,
                           String deleteJson, @NonNull SuccessCallBack successCallBack) {
		delete(context, url, params, deleteJson, successCallBack, sFailCallback);
	}

    /**
     * delete请求
     * @param context
     * @param url
     * @param params
     * @param deleteJson
     * @param resultBlock
     */
    @Deprecated
    public static void delete(@NonNull Context context, @NonNull String url, @Nullable Map<String, String> params,
                              String deleteJson, @NonNull final IHttpResult resultBlock) {

        // Same IHttpResult adapter as for the other methods.
        SuccessCallBack sc = new SuccessCallBack() {

            @Override
            public void onSuccess(String statusCode, JSONObject data) {
                resultBlock.onResult(null, data, null, null);
            }

            @Override
            public void onArraySuccess(String statusCode, JSONArray data) {
                resultBlock.onResult(null, null, data, null);
            }
        };

        FailCallBack fc = new FailCallBack() {
            @Override
            public void onFail(Context context, int httpStatusCode, String statusCode, String errorMsg) {
                resultBlock.onResult(errorMsg, null, null, statusCode);
            }
        };

        delete(context, url, params, deleteJson, sc, fc);
    }
	public static DeleteRequest delete(String url) {
		return new DeleteRequest(url);
	}
    
    /**
     * Blocking DELETE; returns null on failure, and the caller closes the Response.
     */
    @Deprecated
	public static Response delete(@NonNull Context context, @NonNull String url, @Nullable Map<String, String> params,
                                 String deleteJson) {
		
		DeleteRequest deleteRequest = new DeleteRequest(url)
				.tag(context)
    			.params(params).upJson(deleteJson);
    	return syncCall(deleteRequest);
	}


    /**
     * The context feeds only BaseCallBack, while cancellation goes by the separate tag. The file
     * is sent as param "file" beside its name under "filename" and an empty "attachEdentity", with
     * fixed language, charset and keep-alive headers.
     */
    @Deprecated
    public static void uploadFileAttach(@NonNull Context context,
                                        @NonNull Object tag,
                                        @NonNull String url,
                                        @Nullable Map<String, String> params,
                                        @NonNull File file, SuccessCallBack successCallBack,
                                        FailCallBack failCallBack) {
    	
    	BaseCallBack callback = new BaseCallBack(context, successCallBack, failCallBack, sUnauthorizedCallBack, sUnsupportedVersionCallback);

        new PostRequest(url).tag(tag)
                .headers("Accept-Language", "zh-cn,zh;q=0.5")
                .headers("Accept-Charset", "GBK,utf-8;q=0.7,*;q=0.7")
                .headers("Connection", "keep-alive")
                .params(params)
                .params("filename", file.getName())
                .params("attachEdentity", "")
                .params("file", file)
                .execute(callback);
    }

    /**
     * 按请求方法分发api调用
     * @param api
     */
    @Deprecated
    public static void asyncCall(RequestBuilder api) {
        // A null api is logged and ignored.
        if (api == null) {
            HaizhiLog.e(TAG, "api is null");
            return;
        }

        // GET sends only params; the other methods also attach getPostBody through upJson.
        switch (api.getMethod()) {
            case HTTP_GET:
                get(api.getUrl()).tag(api.getTag()).params(api.getRequestParams()).execute(api.getCallback());
                break;
            case HTTP_POST:
                post(api.getUrl()).tag(api.getTag()).params(api.getRequestParams()).upJson(api.getPostBody()).execute(api.getCallback());
                break;
            case HTTP_PUT:
                put(api.getUrl()).tag(api.getTag()).params(api.getRequestParams()).upJson(api.getPostBody()).execute(api.getCallback());
                break;
            case HTTP_DELETE:
                delete(api.getUrl()).tag(api.getTag()).params(api.getRequestParams()).upJson(api.getPostBody()).execute(api.getCallback());
                break;
            default:
        }
    }

    /**
     * Returns null when sClient or request is null or execute throws; with logging on, the URL and
     * status code are logged, where -1 means no response.
     */
    private static Response syncCall(BaseRequest request) {
        Response response = null;
        if (sClient != null && request != null) {
            try {
                response = request.execute();
            } catch (IOException e) {
                if (sEnableLogging) {
                    HaizhiLog.e(TAG, "HaizhiRestClient#syncCall", e);
                }
            }
            if (sEnableLogging) {
                HaizhiLog.d(TAG, String.format("url[%s]:code[%d]", request.getUrl(),
                        response == null ? -1 : response.code()));
            }
        }
        return response;
    }

    /**
     * Blocking GET tagged "getInputStream", so cancelRequests("getInputStream") can reach it; an
     * IOException or a response outside 2xx yields null, and such a response is closed first.
     */
    public static InputStream getUrlInputStream(String url) {
        Response response = null;
        try {
            response = get(url).tag("getInputStream").execute();
        } catch (IOException ex) {
            HaizhiLog.e(TAG, "getInputStream : url = " + url + "\n" + ex.toString());
        }
        if (response != null && !response.isSuccessful()) {
            response.close();
        }
        // On success the live body stream is returned, so the caller must close it to release the
        // response.
        return response != null && response.isSuccessful() ? response.body().byteStream() : null;
    }
}
