/*
 * Generic serializable wrapper around a list of items in taskList, carrying the project's
 * JsonSerializable annotation.
 */
package com.galderio.laiyintribe.net.http;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;
import java.util.List;

@JsonSerializable
public class WbgListModel<T> implements Serializable {
    private static final long serialVersionUID = 8418275702256419907L;
    public List<T> taskList;
}
