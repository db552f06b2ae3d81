/*
 * Default failure handler that logs the codes, closes the dialog of a BaseActivity and shows the
 * message as a short Toast.
 */
package com.galderio.laiyintribe.net.http;

import android.content.Context;
import android.widget.Toast;

import com.galderio.laiyintribe.activity.BaseActivity;
import com.galderio.laiyintribe.utils.HaizhiLog;

public class DefaultFailCallBack implements HaizhiRestClient.FailCallBack {
    @Override
    public void onFail(Context context, int httpStatusCode, String statusCode, String errorMsg) {
        HaizhiLog.d("NET_LOG",String.format("[http code = %d,status code = %s,error msg = %s]", httpStatusCode, statusCode,errorMsg));

        // Other contexts have no dialog closed here, but the Toast below still shows.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).dismissDialog();
        }

        // errorMsg comes from run, either a fixed text or the message taken from the response
        // body.
        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
    }
}
