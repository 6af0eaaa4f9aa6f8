/*
 * Plain mutable fields, filled in and serialised by AdClickRecorder.
 */
package unnamed;

/**
 * A clicked download ad whose app is not installed yet: package, click time and the ad's statistics as JSON.
 */
public class AdClickRecord {
    public String appPackageName;
    public long clickTime;
    public String beanJson;
}
