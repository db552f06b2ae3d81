/*
 * Wraps a list of ReminderListModel entries under the reminderList key shown in the sample.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.util.ArrayList;

@JsonSerializable
public class ReminderList {

    // {"reminderList": []}

    public ArrayList<ReminderListModel> reminderList;

}
