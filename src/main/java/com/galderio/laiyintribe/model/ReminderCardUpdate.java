/*
 * Update reminder card holding a title, text, and one button's label and URI.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class ReminderCardUpdate {
    public  String title;
    public String text;
    public String buttonText;
    public String buttonUri;
}
