/*
 * Ignores unsupported-version reports, since onUnsupportedVersion has an empty body and calling it
 * does nothing.
 */
package com.galderio.laiyintribe.net.http;

public class DefaultUnsupportedVersionCallback implements HaizhiRestClient.UnsupportedVersionCallback {
    @Override
    public void onUnsupportedVersion(int httpstatusCode,String status, String errorMsg) {
    }
}
