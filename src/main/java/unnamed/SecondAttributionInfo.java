/*
 * attributionTime is 0 until set; no unit is fixed here.
 */
package unnamed;

/**
 * Second attribution of a user: when it happened.
 */
public class SecondAttributionInfo {
    public long attributionTime;
}
