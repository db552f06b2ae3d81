/*
 * Task section payload: a title, a more-link URI, a header and the list of task models.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;
import java.util.ArrayList;

@JsonSerializable
public class FactorTask implements Serializable{
    public String title;
    public String moreTargetUri;
    public AppBannerHeader header;
    public ArrayList<TaskModel> tasks;
}
