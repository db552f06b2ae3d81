/*
 * Supplies HaizhiRestClient with the fixed API server name and the device UDID taken from the
 * application.
 */
package com.galderio.laiyintribe.net.http;

import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.laiyintribe.utils.OpenUDIDManager;

public class HaizhiRestClientParameterImpl implements HaizhiRestClient.HaizhiRestClientParameter{

	private String mUDID;
	
	@Override
	public String getServerUrl() {
		return NetConstants.API_SERVER_NAME;
	}

	@Override
	public String getUDID() {
		// Caches the UDID only once OpenUDIDManager is initialized; before that, every call
		// fetches it afresh.
		if (mUDID == null && OpenUDIDManager.isInitialized()) {
			mUDID = LaiyinApplication.getUDID();
			return mUDID;
		} else if (mUDID != null){
			return mUDID;
		} else  {
			return LaiyinApplication.getUDID();
		}
	}
}
