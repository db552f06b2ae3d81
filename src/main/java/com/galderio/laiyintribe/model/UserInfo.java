/*
 * Serializable profile of a user: ids, token, wallet account, contact and display names, invite
 * codes and a password flag. Every field except passwordSetting is a string, including
 * registerTime and rank.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class UserInfo implements Serializable {

    public String userId;
    public String token;
    public String walletAccount;
    public String registerTime;
    /**
     * 用户邀请码
     */
    public String inviteCode;
    /**
     * 上级邀请码
     */
    public String parentId;
    public String phone;
    public String nickName;
    public String wxNickname;
    public boolean passwordSetting;
    public String comments;
    public String rank;

}
