/*
 * Serializable growth state: a user flag, a growth status code, a target URL, two countdown texts,
 * and lists of available and upcoming factor items.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;
import java.util.List;

@JsonSerializable
public class FactorGrowthModel implements Serializable{
    public boolean userStatus;
    //0生长 1待启动 2待领取
    public int growStatus;
    public String targetUrl;
    // 中间时间显示的哪个字段
    public String timeToBeginDays;
    // 右侧时间显示的哪个字段
    public String timeToBeginHours;
    public List<FactorGrouthItem> avaiableFactors;
    public List<FactorWaiteItem> nextFactors;
}
