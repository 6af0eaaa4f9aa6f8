package com.xm.ark.adcore.core.managers;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;
import com.xm.ark.base.utils.MMKVUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.BidRecordTypeReference;
import unnamed.StringDecoder;

/**
 * 每种广告位类型最近一次竞价结果（填充、展示）的记录，以 json 存在 MMKV 中
 */
public class BidRecordManager {
    private static final BidRecordManager INSTANCE = new BidRecordManager();

    public static BidRecordManager getInstance() {
        return INSTANCE;
    }

    private Map<Integer, BidRecordBean> records;

    private MMKV store() {
        return MMKVUtils.mmkvWithID(StringDecoder.decode(""));
    }

    private Map<Integer, BidRecordBean> getRecords() {
        if (records == null) {
            String json = store().decodeString(StringDecoder.decode(""));
            Map<Integer, BidRecordBean> saved = null;
            try {
                saved = json == null ? null : JSON.parseObject(json, new BidRecordTypeReference(this));
            } catch (Exception ignored) {
            }
            records = saved != null ? saved : new HashMap<>();
        }
        return records;
    }

    private void save() {
        store().encode(StringDecoder.decode(""), JSON.toJSONString(records));
    }

    public synchronized void notifyLoaded(boolean loaded, String sessionId, String sourceSessionId, String adPosId,
                                          String positionId, int positionType, double ecpm, String sourceId,
                                          boolean showed, long time) {
        BidRecordBean bean = new BidRecordBean();
        bean.loaded = loaded;
        bean.sessionId = sessionId;
        bean.sourceSessionId = sourceSessionId;
        bean.adPosId = adPosId;
        bean.positionId = positionId;
        bean.positionType = positionType;
        bean.ecpm = ecpm;
        bean.sourceId = sourceId;
        bean.showed = showed;
        bean.time = time;
        getRecords().put(positionType, bean);
        save();
    }

    public synchronized void notifyShowed(String sessionId, String sourceSessionId, int positionType) {
        BidRecordBean bean = getRecords().get(positionType);
        if (bean == null || (bean.sessionId != null && !bean.sessionId.equals(sessionId))) {
            return;
        }
        bean.showed = true;
        save();
    }

    public static class BidRecordBean {
        public boolean loaded;
        public String sessionId;
        public String sourceSessionId;
        public String adPosId;
        public String positionId;
        public int positionType;
        public double ecpm;
        public String sourceId;
        public boolean showed;
        public long time;
    }
}
