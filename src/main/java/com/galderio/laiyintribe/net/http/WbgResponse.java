/*
 * Generic serializable server reply: a success flag, a message, two code strings, and a payload of
 * type T held in data or body.
 */
package com.galderio.laiyintribe.net.http;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class WbgResponse<T> implements Serializable {
    private static final long serialVersionUID = -735575980436678872L;
    public boolean ok;
    public String message;
    public String statusCode;
    public String code;
    public T data;
    public T body;
}
