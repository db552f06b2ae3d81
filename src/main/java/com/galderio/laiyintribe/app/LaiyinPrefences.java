/*
 * Static accessors over one private SharedPreferences file that holds the login token, the
 * serialized user, the local version string, and the remind and password flags. Each getter opens
 * the file and reads its key, and each setter writes with a synchronous commit; some also mirror
 * the value into a static field. LaiyinApplication and Api read the token and user at startup, and
 * clear wipes the whole file at logout.
 */
package com.galderio.laiyintribe.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galderio.laiyintribe.model.UserInfo;
import com.galderio.laiyintribe.utils.JsonHelp;

public class LaiyinPrefences
{
    /**
     * Every key below lives in this one file, so clear removes all of them together.
     */
    private static final String settingFile = "laiyintribe_settings";

    /**
     * Static mirrors of the last value read or written; every call overwrites them, and no getter
     * returns them in place of reading the file.
     */
    private static String mAccessToken = null; //accessToken
    private static String mNickName = null;
    private static String mUserID = null;

    private static final String mTokenString = "token";
	private static final String mUserInfoString = "user_info";

	private static final String mLocalVersionString = "local_version";
	private static String mLocalVersion = null;

    // save local version to preferences
    public static void setLocalVersion(Context context, String localVersion){
        SharedPreferences mPrefs = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE);
        mLocalVersion = localVersion;
        mPrefs.edit().putString(mLocalVersionString, mLocalVersion).commit();
    }

    // get local version from preferences
    public static String getLocalVersion(Context context){
        SharedPreferences mPrefs = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE);
        // Returns "0.2.0" when no version has been saved.
        mLocalVersion = mPrefs.getString(mLocalVersionString, "0.2.0");
        return mLocalVersion;
    }


    public Context mContext = null;

    /**
     * Only loads the token and version into the static fields; the instance keeps its context, but
     * none of the static methods use it.
     */
    public LaiyinPrefences(Context context)
    {
        mContext = context;
        SharedPreferences mPrefs = mContext.getSharedPreferences(settingFile, Context.MODE_PRIVATE);
        mAccessToken = mPrefs.getString(mTokenString, null);
		mLocalVersion = mPrefs.getString(mLocalVersionString, null);
    }

    public static UserInfo getUserInfoObject(Context context)
    {
        UserInfo userInfo = null;
        SharedPreferences mPrefs = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE);
		String userInfoStr= mPrefs.getString(mUserInfoString, null);

        // A missing or empty entry yields null, which isLogin treats as logged out.
        if(!TextUtils.isEmpty(userInfoStr))
		{
			userInfo = JsonHelp.fromJsonString(userInfoStr, UserInfo.class);
        }

        return userInfo;
    }

    public static void setUserInfoObject(Context context,UserInfo userInfo)
    {
        // Serializes the whole user object as JSON under one key, replacing any earlier value.
        String userInfoStr= JsonHelp.toJsonString(userInfo);
        SharedPreferences mPrefs = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE);
		mPrefs.edit().putString(mUserInfoString, userInfoStr).commit();
    }

    public static String getAccesstoken(Context context)
    {
        SharedPreferences mPrefs = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE);
        mAccessToken = mPrefs.getString(mTokenString, null);
        return mAccessToken;
    }

    //是否要反复提醒上传诊断报告
    private static final String mReportNeverRemind = "upload_report_never_remind";
    public static void setUploadReportNeverRemind(Context context, boolean isNerverRemind)
    {
        SharedPreferences mPrefs = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE);
        mPrefs.edit().putBoolean(mReportNeverRemind, isNerverRemind).commit();
    }

    public static boolean getUploadReportNeverRemind(Context context)
    {
        SharedPreferences mPrefs = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE);
        boolean nerverRemind = mPrefs.getBoolean(mReportNeverRemind, false);
        return nerverRemind;
    }

	//保存是否已经设置过密码
	private static final String passwordSettingStr = "passwordSetting";
	public static void setPasswordSetting(Context context, boolean passWordSet)
	{
		SharedPreferences mPrefs = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE);
		mPrefs.edit().putBoolean(passwordSettingStr, passWordSet).commit();
	}

	public static boolean getPasswordSetting(Context context)
	{
		SharedPreferences mPrefs = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE);
		boolean passwordSet = mPrefs.getBoolean(passwordSettingStr, false);
		return passwordSet;
	}

    public static void setAccesstoken(Context context,String accesstoken)
    {
        SharedPreferences mPrefs = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE);
        mAccessToken = accesstoken;
        // commit blocks until the write reaches disk; its boolean result is ignored.
        mPrefs.edit().putString(mTokenString, mAccessToken).commit();
    }

    private  static final String mNeverRemindPre = "never_remind_version_";

    public static void setUpdateAppVersionNervRemind(Context context, int versionCode, boolean isNerverRemind) {
        SharedPreferences mPrefs = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE);
        // One key per version, for example versionCode 35 gives "never_remind_version_35", so each
        // version's flag is stored and cleared independently.
        String operateStr = mNeverRemindPre + versionCode;
        mPrefs.edit().putBoolean(operateStr, isNerverRemind).commit();
    }

    public static boolean getUpdateAppVersionNervRemind(Context context, int versionCode) {
        SharedPreferences mPrefs = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE);
        String operateStr = mNeverRemindPre + versionCode;
        boolean nerverRemind = mPrefs.getBoolean(operateStr, false);
        return nerverRemind;
    }

    public static void clear(Context context)
    {
        SharedPreferences mPrefs = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        // Removes every key in the file, including the never-remind and password flags, not only
        // the session data.
        editor.clear().commit();
    }

	public static boolean isLogin(Context context)
	{
		// Overwrites the application's cached user with the stored one, so when no user is stored
		// it also resets that cache to null.
		LaiyinApplication.getInsatance().user = getUserInfoObject(context);
		if(LaiyinApplication.getInsatance().user != null)
		{
			return true;
		}
		return false;
	}
}
