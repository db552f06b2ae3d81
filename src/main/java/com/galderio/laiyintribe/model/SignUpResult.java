/*
 * Serializable reply holding two booleans, the result flag and the password flag; either flag left
 * unset stays false.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class SignUpResult implements Serializable {

    public boolean result;      // 注册结果
    public boolean passwordSetting;     // 是否设置过密码

}
