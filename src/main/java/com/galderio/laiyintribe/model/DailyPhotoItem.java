package com.galderio.laiyintribe.model;

import com.galderio.laiyintribe.gson.JsonSerializable;

import java.io.Serializable;

/**
 * @Description: 绘图任务列表
 */
@JsonSerializable
public class DailyPhotoItem implements Serializable{
    //当前天序号
    public int quantity;
    //缩略图名称
    public String picKey;
    //是否已上传
    public boolean hasUpload;

    //当前天的月份
    public String monthStr;
    //当前天的日期
    public String dayStr;
    //当前天的时间串
    public String currentDate;

    //当前是否是今天
    public boolean isTorday;
    //当前是否是连续打卡
    public boolean preContinue;
    //当前是否是连续打卡
    public boolean afterContinue;
}
