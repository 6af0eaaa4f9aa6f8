/*
 * Holds the mutable state of one ad request: start and end times, retry and click counts, the
 * placement id, the statistics bean, outcome flags and an error code. Equality, hashing and the
 * text form are built field by field. The `finished` flag is volatile, so a value written on one
 * thread is seen by threads that read it later.
 */
package unnamed;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

public class AdStateRecord {
    public long startTime;
    public long endTime;
    public int retryCount;
    /** 瀑布流建出的广告源数 */
    public int loadedCount;
    public int clickCount;
    public StatisticsAdBean adBean;
    public String placementId;
    public volatile boolean finished;
    public boolean rewarded;
    public boolean visible;
    public int errorCode;

    @SuppressWarnings("all")
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AdStateRecord)) return false;
        final AdStateRecord other = (AdStateRecord) o;
        if (this.startTime != other.startTime) return false;
        if (this.endTime != other.endTime) return false;
        if (this.retryCount != other.retryCount) return false;
        if (this.clickCount != other.clickCount) return false;
        if (this.finished != other.finished) return false;
        if (this.rewarded != other.rewarded) return false;
        if (this.visible != other.visible) return false;
        if (this.errorCode != other.errorCode) return false;
        final java.lang.Object contentTitleObj = this.placementId;
        final java.lang.Object contentTitleObj2 = other.placementId;
        if (contentTitleObj == null ? contentTitleObj2 != null : !contentTitleObj.equals(contentTitleObj2)) return false;
        final java.lang.Object adBeanobj = this.adBean;
        final java.lang.Object adBeanobj2 = other.adBean;
        if (adBeanobj == null ? adBeanobj2 != null : !adBeanobj.equals(adBeanobj2)) return false;
        return true;
    }

    @SuppressWarnings("all")
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $startTime = this.startTime;
        result = result * PRIME + (int) ($startTime >>> 32 ^ $startTime);
        final long $endTime = this.endTime;
        result = result * PRIME + (int) ($endTime >>> 32 ^ $endTime);
        result = result * PRIME + this.retryCount;
        result = result * PRIME + this.clickCount;
        result = result * PRIME + (this.finished ? 79 : 97);
        result = result * PRIME + (this.rewarded ? 79 : 97);
        result = result * PRIME + (this.visible ? 79 : 97);
        result = result * PRIME + this.errorCode;
        final java.lang.Object contentTitleObj = this.placementId;
        result = result * PRIME + (contentTitleObj == null ? 43 : contentTitleObj.hashCode());
        final java.lang.Object adBeanobj = this.adBean;
        result = result * PRIME + (adBeanobj == null ? 43 : adBeanobj.hashCode());
        return result;
    }

    @SuppressWarnings("all")
    @Override
    public java.lang.String toString() {
        final java.lang.StringBuilder builder = new java.lang.StringBuilder();
        builder.append(StringDecoder.decode(""));
        builder.append(this.startTime);
        builder.append(StringDecoder.decode(""));
        builder.append(this.endTime);
        builder.append(StringDecoder.decode(""));
        StringBuilderUtils.appendInt(builder, this.retryCount, "");
        StringBuilderUtils.appendInt(builder, this.clickCount, "");
        StringBuilderUtils.appendString(builder, this.placementId, "");
        builder.append(this.adBean);
        builder.append(StringDecoder.decode(""));
        StringBuilderUtils.appendBoolean(builder, this.finished, "");
        StringBuilderUtils.appendBoolean(builder, this.rewarded, "");
        StringBuilderUtils.appendBoolean(builder, this.visible, "");
        return builder.append(this.errorCode).append(StringDecoder.decode("")).toString();
    }
}
