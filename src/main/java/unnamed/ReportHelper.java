/*
 * Holds the reporter singleton and copies the common fields of an ad-request tracking record into
 * a JSON object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad-request tracking upload: the record's common fields, sent through the statistics reporter.
 */
public final class ReportHelper {
    public static final ReportHelper instance = new ReportHelper();

    public final StatisticsReporter tracker;

    private ReportHelper() {
        // The reporter is taken from its holder once, when the single instance of this class is
        // built.
        tracker = StatisticsReporter.InstanceHolder.instance;
    }

    public static void putCommonParams(TimingRecord record, JSONObject object) throws JSONException {
        // Each key takes the record field beside it. org.json removes a key whose value is null,
        // and a JSONException from put ends the fill, reaching the caller with the earlier keys
        // already set.
        object.put("position_id", record.positionId);
        object.put("ad_pos_name", record.appId);
        object.put("position_type", record.priority);
        object.put("position_type_name", record.placementId);
        object.put("v_ad_pos_id", record.title);
        object.put("v_ad_pos_name", record.packageName);
        object.put("stg_id", record.url);
        object.put("stg_name", record.adType);
        object.put("crowd_id", record.sceneId);
        object.put("request_session", record.subtitle);
        object.put("track_session", record.source);
        object.put("ad_scene", record.message);
    }
}
