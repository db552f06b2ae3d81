/*
 * Notice card with a title, text, and a button given by its label and id.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class ReminderCardNotice {
    public String title;
    public String text;
    public String buttonText;
    public String buttonId;
}
