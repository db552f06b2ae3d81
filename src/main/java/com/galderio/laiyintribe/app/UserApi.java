/*
 * Each method starts a GET or POST from HaizhiRestClient on a relative path, tags it with the
 * given context, adds string parameters and hands the result to the callback. The class keeps no
 * state, so any instance behaves the same. Verification-code requests without a token and the
 * WeChat login, bind-check, bind-phone and register calls are the ones usable before login, since
 * they send no access_token. Numbers are turned into strings first because params takes strings.
 */
package com.galderio.laiyintribe.app;

import android.content.Context;

import com.galderio.laiyintribe.model.TremorTestData;
import com.galderio.laiyintribe.net.callback.AbsCallback;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.utils.JsonHelp;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Account, WeChat, reminder and message calls. Each one builds a single request tagged with the
 * context, so BaseActivity.onDestroy cancels it; calls that need the session send access_token.
 */
public class UserApi {

    /**
     * 获取用户因子、脉动总数
     */
    public void getUserFactor(Context context, AbsCallback callback) {
        HaizhiRestClient.get("laiyin/api/TribeUserFactorInfos/userFactor")
                .tag(context)
                .params("access_token", LaiyinPrefences.getAccesstoken(context))
                .execute(callback);
    }

    /**
     * 首页小程序列表，结果在data里
     */
    public void appletList(Context context, AbsCallback callback) {
        HaizhiRestClient.get("tribe/api/Applets/appletList")
                .tag(context)
                .params("access_token", LaiyinPrefences.getAccesstoken(context))
                .execute(callback);
    }

    /**
     * 提醒卡片列表，结果在data里
     */
    public void reminderList(Context context, AbsCallback callback) {
        HaizhiRestClient.get("tribe/api/Reminders/reminderList")
                .tag(context)
                .params("access_token", LaiyinPrefences.getAccesstoken(context))
                .execute(callback);
    }

    /**
     * 关闭提醒卡片
     */
    public void reminderClose(Context context, int reminderId, String subId, AbsCallback callback) {
        // reminderId goes out as its decimal string, for example 12 as "12"; subId is passed
        // through unchanged.
        HaizhiRestClient.post("tribe/api/Reminders/close")
                .tag(context)
                .params("reminderId", String.valueOf(reminderId))
                .params("subId", subId)
                .params("access_token", LaiyinPrefences.getAccesstoken(context))
                .execute(callback);
    }

    /**
     * 用药打卡，type 1 已服用，2 跳过
     */
    public void medicationMark(Context context, String medicationRecordId, int type, AbsCallback callback) {
        // Any int is forwarded as its decimal string; the meaning of 1 and 2 is left to the
        // server.
        HaizhiRestClient.post("tribe/api/Medications/mark")
                .tag(context)
                .params("medicationRecordId", medicationRecordId)
                .params("type", String.valueOf(type))
                .params("access_token", LaiyinPrefences.getAccesstoken(context))
                .execute(callback);
    }

    /**
     * 单条消息已读；access_token在query里，messageId在JSON里
     */
    public void messageRead(Context context, String messageId, AbsCallback callback) {
        // A one-entry map makes the body exactly {"messageId": ...}, with no other keys.
        HaizhiRestClient.post("laiyin/api/TribeUserMessages/readMessage")
                .tag(context)
                .params("access_token", LaiyinPrefences.getAccesstoken(context))
                .upJson(JsonHelp.toJsonString(Collections.singletonMap("messageId", messageId)))
                .execute(callback);
    }

    /**
     * 上传震颤测试数据(JSON数组)
     */
    public void uploadTremorData(Context context, ArrayList<TremorTestData> tremorDataList, AbsCallback callback) {
        // The whole list goes in one request as a single JSON array, so the rows arrive together
        // or not at all.
        HaizhiRestClient.post("laiyin/api/TremorTests/upload")
                .tag(context)
                .params("access_token", LaiyinPrefences.getAccesstoken(context))
                .upJson(JsonHelp.toJsonString(tremorDataList))
                .execute(callback);
    }

    /**
     * 获取短信验证码：LOGIN / REGISTER / BIND_WEIXIN / SET_LOGIN_PASSWORD
     */
    public void getVerfCode(Context context, String phone, String verfCodeType, AbsCallback callback) {
        // Sends no token, so it works on the login and register screens.
        HaizhiRestClient.post("laiyin/api/TribeUserInfos/sendVerfCode")
                .tag(context)
                .params("phone", phone)
                .params("verfCodeType", verfCodeType)
                .execute(callback);
    }

    /**
     * 登录后获取验证码(如CHANGE_PHONE)
     */
    public void getVerfCodeWithToken(Context context, String phone, String verfCodeType, AbsCallback callback) {
        // Same endpoint as getVerfCode; the only difference is the session token, for codes asked
        // while logged in.
        HaizhiRestClient.post("laiyin/api/TribeUserInfos/sendVerfCode")
                .tag(context)
                .params("phone", phone)
                .params("verfCodeType", verfCodeType)
                .params("access_token", LaiyinPrefences.getAccesstoken(context))
                .execute(callback);
    }

    /**
     * 微信登录；微信未绑定时错误码90016
     */
    public void wxLogin(Context context, String wxCode, AbsCallback callback) {
        // The WeChat code travels under the name "code", as it does in wxBindPhone, wxRegister and
        // wxBind.
        HaizhiRestClient.post("laiyin/api/TribeUserInfos/wxLogin")
                .tag(context)
                .params("code", wxCode)
                .execute(callback);
    }

    /**
     * 手机号与微信的绑定状态
     */
    public void wxIsBind(Context context, String phone, AbsCallback callback) {
        // A GET keyed only by phone; no session is needed.
        HaizhiRestClient.get("laiyin/api/TribeUserInfos/wxIsBind")
                .tag(context)
                .params("phone", phone)
                .execute(callback);
    }

    /**
     * 已注册手机号登录并绑定微信
     */
    public void wxBindPhone(Context context, String phone, String verfCode, String wxCode, AbsCallback callback) {
        // The account is proven by phone plus SMS code instead of a token, since the user is not
        // logged in yet.
        HaizhiRestClient.post("laiyin/api/TribeUserInfos/wxBindPhone")
                .tag(context)
                .params("phone", phone)
                .params("verfCode", verfCode)
                .params("code", wxCode)
                .execute(callback);
    }

    /**
     * 微信注册
     */
    public void wxRegister(Context context, String phone, String verfCode, String inviteCode, String nickName,
                           String wxCode, AbsCallback callback) {
        // inviteCode and nickName are forwarded as given, next to the same phone, verfCode and
        // code as wxBindPhone.
        HaizhiRestClient.post("laiyin/api/TribeUserInfos/wxRegister")
                .tag(context)
                .params("phone", phone)
                .params("verfCode", verfCode)
                .params("inviteCode", inviteCode)
                .params("nickName", nickName)
                .params("code", wxCode)
                .execute(callback);
    }

    /**
     * 当前账号绑定微信；微信已绑定其他账号时错误码90017
     */
    public void wxBind(Context context, String wxCode, AbsCallback callback) {
        // Unlike wxBindPhone, the account is taken from the session token, so this works only
        // while logged in.
        HaizhiRestClient.post("laiyin/api/TribeUserInfos/wxBind")
                .tag(context)
                .params("code", wxCode)
                .params("access_token", LaiyinPrefences.getAccesstoken(context))
                .execute(callback);
    }

    /**
     * 解绑微信
     */
    public void wxUnbind(Context context, AbsCallback callback) {
        // Only the token is sent; the server finds the binding from the session.
        HaizhiRestClient.post("laiyin/api/TribeUserInfos/wxUnbind")
                .tag(context)
                .params("access_token", LaiyinPrefences.getAccesstoken(context))
                .execute(callback);
    }
}
