/*
 * Serializable holder for a generic list kept in the public field adList, marked with the
 * JsonSerializable annotation.
 */
package com.galderio.laiyintribe.net.http;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;
import java.util.List;

@JsonSerializable
public class BannerListModel<T> implements Serializable
{
    private static final long serialVersionUID = 8418275702256419907L;

    public List<T> adList;
}
