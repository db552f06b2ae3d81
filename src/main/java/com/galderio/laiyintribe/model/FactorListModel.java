/*
 * Serializable wrapper around a list of factor history entries.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;
import java.util.List;

@JsonSerializable
public class FactorListModel implements Serializable {
    public List<FactorItemModel> data;
}
