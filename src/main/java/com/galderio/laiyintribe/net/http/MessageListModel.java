/*
 * Generic serializable holder with a list of items and a count field, marked with
 * JsonSerializable.
 */
package com.galderio.laiyintribe.net.http;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;
import java.util.List;

@JsonSerializable
public class MessageListModel<T> implements Serializable {
	private static final long serialVersionUID = 8418275702256419907L;

	public int count;
	public List<T> list;


}
