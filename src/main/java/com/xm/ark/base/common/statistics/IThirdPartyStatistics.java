package com.xm.ark.base.common.statistics;

/**
 * 宿主提供的第三方统计实现（SceneAdParams.thirdPartyStatisticsClass）
 */
public interface IThirdPartyStatistics {
}
