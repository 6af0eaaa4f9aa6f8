/*
 * Host-side hook that receives event names with their JSON properties, to pass them on to a
 * third-party statistics tool.
 */
package com.xm.ark.base.common.statistics;

import org.json.JSONObject;

/**
 * 宿主提供的第三方统计实现（SceneAdParams.thirdPartyStatisticsClass），接收需要同步给第三方的事件
 */
public interface IThirdPartyStatistics {
    void onEvent(String eventName, JSONObject properties);
}
