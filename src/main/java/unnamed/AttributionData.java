/*
 * Plain data with public fields; as a ConfigInfo subtype it can go wherever a ConfigInfo answer is
 * passed.
 */
package unnamed;

import java.util.List;

/**
 * Attribution response: channel and attribution result, audit mode, app-stop and logout-hint notices.
 */
public class AttributionData extends ConfigInfo {
    public int statusCode;
    public String channelCode;
    public boolean auditMode;
    public boolean appStopped;
    public boolean logoutHint;
    public boolean forceShow;
    /**
     * Boxed, so it stays null until set, unlike the primitive fields that start at 0 or false.
     */
    public Long startTime;
    public String message;
    public String description;
    public List<String> allowedEventIds;
    public SecondAttribution secondAttribution;
}
