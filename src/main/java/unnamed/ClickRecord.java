/*
 * Data record of one ad click, with Gson names for the package name and click time; adId is mapped
 * under its field name.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ClickRecord {

    /**
     * 广告包名
     */
    @SerializedName("adAppPackageName")
    public String appPackageName;

    /**
     * 广告id
     */
    public String adId;

    /**
     * 点击的时间戳
     */
    @SerializedName("clickTime")
    public long clickTime;

    @Override
    public String toString() {
        // The text includes only the package name and the click time, and adId is left out.
        return StringDecoder.decode("") + appPackageName + "'" +
                StringDecoder.decode("") + clickTime +
                "}";
    }
}
