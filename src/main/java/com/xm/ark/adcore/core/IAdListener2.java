package com.xm.ark.adcore.core;

import com.xm.ark.adcore.core.bean.ErrorInfo;

import unnamed.ExtraRewardInfo;

/**
 * 广告监听器扩展方法
 */
public interface IAdListener2 extends IAdListener {



    /**
     * 激励视频播放时错误回调方法
     */
    void onStimulateFail(ErrorInfo errorInfo);

    /**
     * 激励视频额外奖励回调方法
     *
     * @param info 相应内容
     */
    void onAdExtraReward(ExtraRewardInfo info);

    /**
     * 广告展示失败方法回调
     *
     * @param errorInfo 错误信息
     */
    void onAdShowFailed(ErrorInfo errorInfo);
}
