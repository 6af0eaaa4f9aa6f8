package unnamed;

import java.util.List;

/**
 * Attribution response: channel and attribution result, audit mode, app-stop and logout-hint notices.
 */
public class AttributionData extends ConfigInfo {
    public int statusCode;
    public int code;
    public String channel;
    public String channelCode;
    public String channelId;
    public boolean attributed;
    public int campaign;
    public boolean auditMode;
    public boolean appStopped;
    public boolean logoutHint;
    public boolean forceShow;
    public Long startTime;
    public String message;
    public String description;
    public List<String> allowedEventIds;
    public String extra;
    public SecondAttribution secondAttribution;
}
