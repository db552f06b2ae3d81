/*
 * One message line in a widget, with its text and a target URI.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class AppletMessage {
    public String content;
    public String targetUri;
}
