/*
 * Generic serializable holder for one list of items in taskList, marked with JsonSerializable.
 */
package com.galderio.laiyintribe.net.http;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;
import java.util.List;

@JsonSerializable
public class RangeListModel<T> implements Serializable {
	private static final long serialVersionUID = 8418275702256419907L;

	public List<T> taskList;

}
