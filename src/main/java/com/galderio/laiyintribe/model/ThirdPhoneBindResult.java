/*
 * Serializable reply with a single integer status code.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class ThirdPhoneBindResult implements Serializable {

    public int status;

}
