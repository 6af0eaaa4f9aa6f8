/*
 * Carries six device identifier strings as a serializable bean with value semantics. equals and
 * hashCode both walk the same six fields in the same order (udid, oaid, vaid, aaid, deviceid,
 * cdid) through the getters, so equal objects always hash alike. canEqual lets a subclass decline
 * equality, and toString lists the same fields in the same order.
 */
package com.xm.ark.adcore.core;

import androidx.annotation.Keep;

import java.io.Serializable;

import unnamed.StringDecoder;

/**
 * 设备标识信息
 */
@Keep
public class MdidInfo implements Serializable {
    private String vaid;
    private String aaid;
    private String deviceid;
    private String oaid;

    private String cdid;

    private String udid;

    /**
     * True for any MdidInfo, including subclasses; a null argument gives false.
     */
    public boolean canEqual(Object other) {
        return other instanceof MdidInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MdidInfo)) return false;
        final MdidInfo other = (MdidInfo) o;
        // Asked of the other object with this one, the reverse of the instanceof test above, which
        // keeps equality symmetric when a subclass overrides canEqual to require its own type.
        if (!other.canEqual((Object) this)) return false;
        final Object this$udid = this.getUdid();
        final Object other$udid = other.getUdid();
        // Null-safe: two null values match, null against non-null fails, otherwise String.equals
        // decides.
        if (this$udid == null ? other$udid != null : !this$udid.equals(other$udid)) return false;
        final Object this$oaid = this.getOaid();
        final Object other$oaid = other.getOaid();
        if (this$oaid == null ? other$oaid != null : !this$oaid.equals(other$oaid)) return false;
        final Object this$vaid = this.getVaid();
        final Object other$vaid = other.getVaid();
        if (this$vaid == null ? other$vaid != null : !this$vaid.equals(other$vaid)) return false;
        final Object this$aaid = this.getAaid();
        final Object other$aaid = other.getAaid();
        if (this$aaid == null ? other$aaid != null : !this$aaid.equals(other$aaid)) return false;
        final Object this$deviceid = this.getDeviceid();
        final Object other$deviceid = other.getDeviceid();
        if (this$deviceid == null ? other$deviceid != null : !this$deviceid.equals(other$deviceid)) return false;
        final Object this$cdid = this.getCdid();
        final Object other$cdid = other.getCdid();
        if (this$cdid == null ? other$cdid != null : !this$cdid.equals(other$cdid)) return false;
        return true;
    }

    public String getAaid() {
        return this.aaid;
    }

    public String getCdid() {
        return this.cdid;
    }

    public String getDeviceid() {
        return this.deviceid;
    }

    public String getOaid() {
        return this.oaid;
    }

    public String getUdid() {
        return this.udid;
    }

    public String getVaid() {
        return this.vaid;
    }

    @Override
    public int hashCode() {
        // Null fields add 43 instead of a string hash; with every field null the result runs 1,
        // then 1*59+43 = 102, then 102*59+43 = 6061, and so on, wrapping silently once it passes
        // the int range.
        final int PRIME = 59;
        int result = 1;
        final Object $udid = this.getUdid();
        result = result * PRIME + ($udid == null ? 43 : $udid.hashCode());
        final Object $oaid = this.getOaid();
        result = result * PRIME + ($oaid == null ? 43 : $oaid.hashCode());
        final Object $vaid = this.getVaid();
        result = result * PRIME + ($vaid == null ? 43 : $vaid.hashCode());
        final Object $aaid = this.getAaid();
        result = result * PRIME + ($aaid == null ? 43 : $aaid.hashCode());
        final Object $deviceid = this.getDeviceid();
        result = result * PRIME + ($deviceid == null ? 43 : $deviceid.hashCode());
        final Object $cdid = this.getCdid();
        result = result * PRIME + ($cdid == null ? 43 : $cdid.hashCode());
        return result;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setVaid(String vaid) {
        this.vaid = vaid;
    }

    /**
     * Concatenates fixed decoded fragments around each value; a null field prints as the text
     * null.
     */
    public String toString() {
        return StringDecoder.decode("") + this.getUdid() + StringDecoder.decode("") + this.getOaid() + StringDecoder.decode("") + this.getVaid() + StringDecoder.decode("") + this.getAaid() + StringDecoder.decode("")
                + this.getDeviceid() + StringDecoder.decode("") + this.getCdid() + StringDecoder.decode("");
    }
}
