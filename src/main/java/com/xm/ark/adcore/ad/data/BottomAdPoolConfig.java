/*
 * JSON-bound configuration holding two lists of pool entries, one for success and one for error.
 * Each entry adds a minimum cache ad count and a message to the PositionConfigBean fields.
 */
package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BottomAdPoolConfig {
    @JSONField(name = "poolConfigs")
    public List<SuccessPositionConfigItem> successPoolConfigs;

    @JSONField(name = "errorPoolConfigs")
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        @JSONField(name = "baseAdCount")
        public int minCacheAdCount;

        @JSONField(name = "msg")
        public String errorMsg;

        /**
         * Success comes from the runtime subclass, not from a field, so an item counts as
         * successful only when built as SuccessPositionConfigItem, as entries in the poolConfigs
         * list are.
         */
        public boolean isSuccess() {
            return this instanceof SuccessPositionConfigItem;
        }
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {

    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {

    }

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> successPoolConfigs,
                              List<ErrorPositionConfigItem> errorPoolConfigs) {

        this.successPoolConfigs = successPoolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }
}
