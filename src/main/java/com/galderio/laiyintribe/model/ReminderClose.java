/*
 * Holds a one-field reply: the success flag shown in the sample.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

@JsonSerializable
public class ReminderClose {

    // {"success": true}

    public boolean success;

}
