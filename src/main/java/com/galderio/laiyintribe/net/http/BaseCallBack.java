/*
 * Turns each finished OkHttp call into at most one call on the success, failure or unauthorized
 * callback, run on the main thread. onResponse reads the body on the OkHttp thread and
 * postResponse classifies it into a type, a status code and a message, while onFailure does the
 * same for transport errors. The result travels in a ResponseRunnable posted to a main-looper
 * Handler. Its run method switches on the type, so the local error types 1 and 2 and HTTP codes
 * share one switch.
 */
package com.galderio.laiyintribe.net.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galderio.laiyintribe.net.TagUtils;
import com.galderio.laiyintribe.net.callback.AbsCallback;
import com.galderio.laiyintribe.utils.HaizhiLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：网络回调的基类。
 * 1、失败回调方法：onFailure
 * 2、请求完成回调方法：onResponse
 */
public class BaseCallBack implements Callback,AbsCallback {

    /**
     * 请求成功请求但是body为空的错误码
     */
    public final static String STATUS_CODE_EMPTY_BODY = "-3";

    /**
     * 未知状态码
     */
    public final static String STATUS_CODE_EMPTY_STATUS = "-2";

    /**
     * 需要更新APP版本
     */
    public final static String STATUS_CODE_NEED_UPDATE = "-1";

    /**
     * JSON解析异常
     */
    public final static String STATUS_CODE_JSON_EXCEPTION = "-6";

    /**
     * 翻译错误，用于onFailure
     */
    public static final String STATUS_CODE_TRANSLATION = "-5";

    /**
     * 成功
     */
    public final static String STATUS_CODE_SUCCESS = "0";

    /**
     * 请求OK
     */
    public final static int HTTP_CODE_OK = 200;

    /**
     * 创建资源OK
     */
    public final static int HTTP_CODE_CREATE = 201;


    /** 用户无权限访问 */
    public static final int HTTP_CODE_UNAUTHORIZED = 401;


    /** 翻译错误 */
    public static final int ERROR_CODE_TRANSLATION = 1;

    /** JSon解析异常 */
    public static final int ERROR_CODE_JSON_EXCEPTION = 2;


    /**
     * run passes the first two texts as fixed messages for types 1 and 2, while other branches
     * pass the body's own message or ERROR_MSG_UNKNOWN_ERROR.
     */
    public static final String ERROR_MSG_TRANSLATION_ERROR = "您当前的网络状况不佳或者不可用";
    public static final String ERROR_MSG_JSON_EXCEPTION = "网络服务忙，请稍后再试";
    public static final String ERROR_MSG_BODY_EMPTY = "请求错误";
    public static final String ERROR_MSG_UNKNOWN_ERROR = "未知的错误";


    private Context context;
    public HaizhiRestClient.SuccessCallBack successCallBack;
    public HaizhiRestClient.FailCallBack failCallBack;
    public HaizhiRestClient.UnauthorizedCallBack unauthorizedCallBack;
    public HaizhiRestClient.UnsupportedVersionCallback unsupportedVersionCallback;

    /**
     * Bound to the main looper so every callback, including the Toast in DefaultFailCallBack, runs
     * on the UI thread rather than OkHttp's worker thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public BaseCallBack(Context context, HaizhiRestClient.SuccessCallBack successCallBack,
                        HaizhiRestClient.FailCallBack failCallBack,
                        HaizhiRestClient.UnauthorizedCallBack unauthorizedCallBack,
                        HaizhiRestClient.UnsupportedVersionCallback unsupportedVersionCallback) {
        this.context = context;
        this.successCallBack = successCallBack;
        this.failCallBack = failCallBack;
        this.unauthorizedCallBack = unauthorizedCallBack;
        this.unsupportedVersionCallback = unsupportedVersionCallback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        String errorMsg = e.getMessage();
        // A failure whose message is exactly "Canceled" is dropped with no callback, while a null
        // message fails the equals check and is still reported.
        if(!"Canceled".equals(errorMsg)){
            if(HaizhiRestClient.sEnableLogging){
                HaizhiLog.e("NET_LOG",String.format("url[%s]:msg[%s]:Exception[%s]", call.request().url().toString(), "请求失败！", errorMsg));
            }
            // Only the type matters to run, which reports status -5 and
            // ERROR_MSG_TRANSLATION_ERROR, so the exception text reaches only the log.
            mHandler.post(new ResponseRunnable(ERROR_CODE_TRANSLATION, errorMsg));
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException  {
        // Reads the whole body into a string here on the OkHttp thread, so neither postResponse
        // nor run touches the stream.
        String strBody = response.body().string();
        if(HaizhiRestClient.sEnableLogging){
            HaizhiLog.i("NET_LOG",String.format("url[%s]:code[%d]\n%s", call.request().url().toString(), response.code(),strBody));
        }
        postResponse(strBody,response.code());
        response.body().close();
    }

    /**
     * Maps body and HTTP code to a switch type: 2 for an empty or non-object body, the HTTP code
     * for a parsed JSON object, and 401 for any unauthorized response. Example: 200 with
     * {"data":1} gives type 200, status "0" and message ERROR_MSG_UNKNOWN_ERROR, and run then
     * calls onObjectSuccess with that JSONObject.
     */
    private void postResponse(String strBody,int httpCode){
        int type = 0;
        // Kept apart from type so run can still report the real HTTP code when type holds a local
        // error constant.
        int errorCode = httpCode;
        String errorMsg = null;
        String statusCode = "-1";

        Object jsonData = new Object();

        if (TextUtils.isEmpty(strBody)) {
            //body为空，服务器数据错误
            type = ERROR_CODE_JSON_EXCEPTION;
            statusCode = STATUS_CODE_EMPTY_BODY;
            errorMsg = ERROR_MSG_BODY_EMPTY;
        } else {
            try {
                // A JSON array or plain text throws here and lands in the JSONException branch
                // with type 2.
                JSONObject jsonObject = new JSONObject(strBody);
                jsonData = jsonObject;
                // Any JSON object counts as parsed, so a 404 with a JSON body is dispatched by its
                // HTTP code with the body's message.
                type = httpCode;
                statusCode = STATUS_CODE_SUCCESS;
                // optString yields "" for a missing key, so a body without "message" falls back to
                // ERROR_MSG_UNKNOWN_ERROR.
                errorMsg = TextUtils.isEmpty(jsonObject.optString("message"))
                        ? ERROR_MSG_UNKNOWN_ERROR : jsonObject.optString("message");
            } catch (JSONException e) {
                type = ERROR_CODE_JSON_EXCEPTION;
                statusCode = STATUS_CODE_JSON_EXCEPTION;
                errorMsg = ERROR_MSG_JSON_EXCEPTION;
            }
        }
        // Checked after parsing so it overrides type 2 as well, while statusCode keeps the -3, -6
        // or 0 set above and goes on to onUnauthorized.
        if (httpCode == HTTP_CODE_UNAUTHORIZED) {
            // A 401 logs out whatever its body holds.
            type = httpCode;
        }

        mHandler.post(new ResponseRunnable(type, errorCode, statusCode,errorMsg, jsonData));
    }

    /**
     * Carries one classified result to the main thread; the two-argument constructor leaves
     * httpCode at 0 and the other fields null, which the type-1 branch never reads.
     */
    private class ResponseRunnable implements Runnable {
        private int type;
        private int httpCode;
        private String statusCode;
        private String errorMsg;
        private Object jsonData;

        public ResponseRunnable(int type, int httpCode, String statusCode,String errorMsg, Object jsonData){
            this.type = type;
            this.httpCode = httpCode;
            this.statusCode = statusCode;
            this.errorMsg = errorMsg;
            this.jsonData = jsonData;
        }

        public ResponseRunnable(int type, String errorMsg) {
            this.type = type;
            this.errorMsg = errorMsg;
        }

        @Override
        public void run() {
            HaizhiLog.startRecordFunc("HttpProcess::run");

            // When the tag tied to context is no longer alive the result is discarded and none of
            // the callbacks runs.
            if (!TagUtils.isTagAlive(context)){
                return;
            }

            // Types 1 and 2 cannot clash with HTTP status codes, which lie between 100 and 599, so
            // both kinds share this switch.
            switch (type){
                case ERROR_CODE_TRANSLATION:
                    failCallBack.onFail(context, ERROR_CODE_TRANSLATION, STATUS_CODE_TRANSLATION, ERROR_MSG_TRANSLATION_ERROR);
                    break;
                case ERROR_CODE_JSON_EXCEPTION:
                    // Fixed status and message are passed here, so for an empty body the -3 and
                    // ERROR_MSG_BODY_EMPTY set by postResponse do not reach the callback.
                    failCallBack.onFail(context, httpCode, STATUS_CODE_JSON_EXCEPTION, ERROR_MSG_JSON_EXCEPTION);
                    break;
                case HTTP_CODE_OK:
                case HTTP_CODE_CREATE:
                    // A parsed body always carries status "0", so a 200 or 201 with a JSON object
                    // goes to onObjectSuccess.
                    if (STATUS_CODE_SUCCESS.equals(statusCode)) {
                        successCallBack.onObjectSuccess(statusCode, jsonData);
                    } else {
                        failCallBack.onFail(context, httpCode, statusCode, errorMsg);
                    }
                    break;
                case HTTP_CODE_UNAUTHORIZED:
                    unauthorizedCallBack.onUnauthorized(HTTP_CODE_UNAUTHORIZED,statusCode, errorMsg);
                    break;

                // Any other parsed status, such as 500 with {"message":"busy"}, arrives as
                // onFail(context, 500, "0", "busy").
                default:
                    failCallBack.onFail(context, httpCode, statusCode, errorMsg);
                    break;
            }
            HaizhiLog.stopRecordFunc("HttpProcess::run");
        }
    }

}
