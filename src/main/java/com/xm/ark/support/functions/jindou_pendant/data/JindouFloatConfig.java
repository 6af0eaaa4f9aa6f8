/*
 * Holds three int fields, remain, config and coin, as a serializable value type. Equality and
 * hashing cover all three fields. In this code the pendant views read remain to decide whether to
 * show, and read config as the click limit.
 */
package com.xm.ark.support.functions.jindou_pendant.data;

import java.io.Serializable;

import unnamed.StringDecoder;

public class JindouFloatConfig implements Serializable {

    private int remain;
    private int config;
    private int coin;

    /**
     * equals calls the other object's canEqual, so a subclass that narrows canEqual makes equality
     * fail in both directions.
     */
    public boolean canEqual(Object other) {
        return other instanceof JindouFloatConfig;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof JindouFloatConfig)) return false;
        final JindouFloatConfig other = (JindouFloatConfig) o;
        if (!other.canEqual(this)) return false;
        if (this.getRemain() != other.getRemain()) return false;
        if (this.getConfig() != other.getConfig()) return false;
        if (this.getCoin() != other.getCoin()) return false;
        return true;
    }

    public int getCoin() {
        return this.coin;
    }

    public int getConfig() {
        return this.config;
    }

    public int getRemain() {
        return this.remain;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 59. For remain 1, config 2 and coin 3 the
        // result goes 60, then 3542, then 208981.
        int result = 1;
        result = result * 59 + this.getRemain();
        result = result * 59 + this.getConfig();
        result = result * 59 + this.getCoin();
        return result;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setConfig(int config) {
        this.config = config;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.getRemain() + StringDecoder.decode("") + this.getConfig()
                + StringDecoder.decode("") + this.getCoin() + StringDecoder.decode("");
    }
}
