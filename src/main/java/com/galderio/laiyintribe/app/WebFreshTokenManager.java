package com.galderio.laiyintribe.app;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.galderio.laiyintribe.activity.WebActivity;
import com.galderio.laiyintribe.model.RefreshToken;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.utils.StringUtils;

import java.util.HashMap;

/**
 * Opens a mall (H5) page with a fresh web token: the token is asked from the server, appended to
 * the url as refreshToken and the page shown in WebActivity. A non-empty menuUrl gives the page
 * its menu entry (e.g. the trade history).
 */
public class WebFreshTokenManager {

    public void getFreshToken(final String url, final String menuUrl, final Context context) {
        HaizhiRestClient.get("laiyin/api/TribeUserInfos/refreshToken")
                .tag(context)
                .params("access_token", LaiyinPrefences.getAccesstoken(context))
                .execute(new WbgResponseCallback<WbgResponse<RefreshToken>>() {
                    @Override
                    public void onSuccess(WbgResponse<RefreshToken> response) {
                        RefreshToken refreshToken = response.body;
                        if (refreshToken == null || TextUtils.isEmpty(refreshToken.refreshToken)) {
                            onError(response.code, response.message);
                            return;
                        }
                        HashMap<String, String> params = new HashMap<>();
                        params.put("refreshToken", refreshToken.refreshToken);
                        WebActivity.Params webParams = new WebActivity.Params(StringUtils.appendGetUrlParams(url, params));
                        WebActivity.runActivity(context, webParams, true, menuUrl);
                    }

                    @Override
                    public void onError(String code, String errorMsg) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
