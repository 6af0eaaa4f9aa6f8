package com.xm.ark.adcore.ad.data.pb;

import com.xm.ark.base.net.proto.ProtoMessage;

import java.util.List;


/**
 * The auto-strategy messages of the SDK server (request of GlobalConfigManager.requestAutoStrategy,
 * response read by AdAutoStrategyBean.parseFromProtoBuf).
 */
public final class AdAutoStrategyProto {

    private AdAutoStrategyProto() {
    }

    public static final class AdAutoStrategyRequest extends ProtoMessage {
        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends ProtoMessage.Builder<AdAutoStrategyRequest, Builder> {
            Builder() {
                super(new AdAutoStrategyRequest());
            }
        }
    }

    public static final class AdAutoStrategyResponse extends ProtoMessage {
        public static AdAutoStrategyResponse getDefaultInstance() {
            return new AdAutoStrategyResponse();
        }

        public List<AutoStrategy> getAutoStrategiesList() { return msgList(1, new AutoStrategy()); }
    }

    /** The strategy the server applies to one position. */
    public static final class AutoStrategy extends ProtoMessage {
        public String getStrategyId() { return str(1); }
        public String getAdPosId() { return str(2); }
    }
}
