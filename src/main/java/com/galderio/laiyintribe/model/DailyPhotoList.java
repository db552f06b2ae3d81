/*
 * Serializable model for a photo check-in sequence: a list of day items, a base URL for images,
 * the streak as text and a completion flag.
 */
package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 绘图任务列表
 */
@JsonSerializable
public class DailyPhotoList implements Serializable{
    public int currentIndex;
    //图片根路径
    public String baseUrl;
    //当前连续打卡天数
    public String totallyContinuousDays;
    //本周期的连续打卡是否已完成
    public boolean isCompletedInFreq;
    public List<DailyPhotoItem> sequence;
}
