/*
 * JSON-bound preload settings: a list of position id pairs and a count mapped to adLoadQueueSize.
 */
package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import unnamed.StringDecoder;

public class PreLoadBean {
    @JSONField(name = "positionList")
    public List<AdConfigBean> positionList;

    @JSONField(name = "count")
    public int adLoadQueueSize;

    public static class AdConfigBean {
        @JSONField(name = "positionId")
        public String adPosId;

        @JSONField(name = "mixPositionId")
        public String vAdPosId;

        @Override
        public String toString() {
            // Builds a text form by joining decoded fixed text with both ids, each followed by a
            // quote, and ending with a closing brace.
            return StringDecoder.decode("") + adPosId + '\'' +
                    StringDecoder.decode("") + vAdPosId + '\'' +
                    '}';
        }
    }
}
