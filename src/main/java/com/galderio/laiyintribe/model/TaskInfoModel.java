/*
 * Serializable record of one task: its name, description and links, three completion flags and the
 * current PrizeModel. activeFlag, addTime and modTime are kept as strings, so no parsing happens
 * here.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

@JsonSerializable
public class TaskInfoModel implements Serializable {

    public String taskId;
    public String name;
    public String description;
    public String uri;
    public String url;
    public boolean isCompleted;
    public boolean isCompletedInFreq;       // 当前周期内是否已经完成
    public boolean isReachedLimitInFreq;        // 当前周期内是否已达到完成上限
    public String activeFlag;
    public PrizeModel currentPrize;
    public String addTime;
    public String modTime;

}
