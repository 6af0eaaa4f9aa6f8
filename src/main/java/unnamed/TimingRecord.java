/*
 * Mutable record with public fields for identifiers, display text, counters, sizes, scores and
 * timings; getDuration is the only value it derives.
 */
package unnamed;

public class TimingRecord {
    public String appId;

    public String sceneId;

    public boolean clicked;

    public String positionId;

    public String packageName;

    public String source;

    public String title;

    public String subtitle;

    public int sequence;

    public int level;

    public int retryCount;

    public int state;

    public String placementId;

    public String adType;

    public String url;

    public int priority;

    public String errorCode;

    public String message;

    public int width;
    public int height;

    public double score;

    public double ratio;

    public long startTime;

    /**
     * Boxed so that null can mean no end time yet, which getDuration checks.
     */
    public Long endTime;

    public boolean succeeded;

    public Boolean cached;

    public long bytesTotal;

    public long bytesLoaded;

    public int attempts;

    public long resultTime;

    // Time between start and end, or -1 while there is no end time
    public long getDuration() {
        if (endTime != null) {
            // Example: start 1000 and end 1250 give 250, in whatever unit both fields share.
            return endTime - startTime;
        }
        return -1;
    }
}
