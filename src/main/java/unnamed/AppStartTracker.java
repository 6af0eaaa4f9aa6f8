/*
 * Sends an app-start tracking event when an activity starts after more than 30 seconds of
 * inactivity. Each pause writes the current time both to prefs and to an in-memory field. Each
 * start calls isIdleTimeout, which compares the current time against that stamp. Only past the
 * threshold does the start stamp a session date if none is stored, clear a stored flag and send
 * the event.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.xm.ark.sensorsdata.EventType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppStartTracker implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = StringDecryptor.decrypt("");
    /**
     * Starts false and becomes true once the first event has been sent, and it is written into
     * every event's JSON, so the first event carries false and each later one carries true.
     */
    public boolean appStartTracked = false;

    public SessionPrefs sessionPrefs = new SessionPrefs();

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public FlagPrefs flagPrefs = new FlagPrefs();

    public ActiveTimePrefs activeTimePrefs = new ActiveTimePrefs();

    @Override
    public void onActivityPaused(Activity activity) {
        ActiveTimePrefs activeTimePrefs = this.activeTimePrefs;
        long currentTimeMillis = System.currentTimeMillis();
        // The prefs copy is the one isIdleTimeout reloads once the in-memory field is more than 30
        // seconds old.
        activeTimePrefs.prefs.putLong(StringDecryptor.decrypt(""), currentTimeMillis);
        activeTimePrefs.lastActiveTime = currentTimeMillis;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        JSONObject jSONObject;
        try {
            // Starting an activity does not update the active time; only a pause does. A start at
            // T+20 s after a pause at T gives 20000 ms and returns without an event.
            if (!isIdleTimeout()) {
                return;
            }
            if (TextUtils.isEmpty(this.sessionPrefs.prefs.getString(StringDecryptor.decrypt("")))) {
                SessionPrefs sessionPrefs = this.sessionPrefs;
                String formatted = DateFormatter.format(System.currentTimeMillis(), StringDecryptor.decrypt(""));
                sessionPrefs.prefs.putString(StringDecryptor.decrypt(""), formatted);
            }
            FlagPrefs flagPrefs = this.flagPrefs;
            if (flagPrefs.prefs.getBoolean(StringDecryptor.decrypt(""), true)) {
                FlagPrefs flagPrefs2 = this.flagPrefs;
                flagPrefs2.prefs.putBoolean(StringDecryptor.decrypt(""), false);
            }
            jSONObject = new JSONObject();
            jSONObject.put(StringDecryptor.decrypt(""), this.appStartTracked);
            try {
                // A failure reading the activity name is swallowed, so the event is still sent,
                // just without that field.
                jSONObject.put(StringDecryptor.decrypt(""), activity.getClass().getName());
            } catch (Exception unused) {
            }
            SensorsTracker.Holder.INSTANCE.track(EventType.TRACK, StringDecryptor.decrypt(""), jSONObject);
            this.appStartTracked = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // true once the app has been inactive for more than 30 seconds
    public final boolean isIdleTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        // never compare against a clock set before 2000-01-01
        long max = Math.max(currentTimeMillis, 946656000000L);
        ActiveTimePrefs activeTimePrefs = this.activeTimePrefs;
        long currentTimeMillis2 = System.currentTimeMillis();
        // Only a field older than 30 seconds is refreshed from prefs. For example, with field and
        // prefs both at T and the current time at T+45 s, the reload gives T and 45000 > 30000 is
        // true.
        if (currentTimeMillis2 - activeTimePrefs.lastActiveTime > 30000) {
            activeTimePrefs.lastActiveTime = activeTimePrefs.prefs.getLong(StringDecryptor.decrypt(""));
        }
        // Because of abs, a stamp more than 30 seconds in the future also counts as idle.
        boolean z = Math.abs(max - activeTimePrefs.lastActiveTime) > 30000;
        StringDecryptor.decrypt("");
        return z;
    }
}
