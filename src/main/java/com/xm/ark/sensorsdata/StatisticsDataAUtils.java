/*
 * Static helpers. mergeEventData copies every top-level key of one JSONObject into another, and
 * mergeJSONObject and oO0oO0 do exactly the same merge. The other methods return
 * Build.MANUFACTURER or use a Surface rotation to turn the current width and height into their
 * portrait values.
 */
package com.xm.ark.sensorsdata;

import android.os.Build;
import android.view.Surface;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计数据的拼装工具
 */
public class StatisticsDataAUtils {

    /**
     * 把 source 的字段并入 target（同名覆盖）
     */
    public static void mergeEventData(JSONObject source, JSONObject target) {
        // Either side being null makes the merge do nothing.
        if (source == null || target == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // The copy is shallow: a nested object is put as the same value, not merged into
                // the one already there. A key whose put fails is skipped and the rest still
                // merge.
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public static void mergeJSONObject(JSONObject source, JSONObject target) {
        mergeEventData(source, target);
    }

    public static void oO0oO0(JSONObject source, JSONObject target) {
        mergeEventData(source, target);
    }

    /** 设备厂商 */
    public static String oo0o000O() {
        return Build.MANUFACTURER;
    }

    /** 竖屏时的屏幕宽 */
    public static int oo0OOo(int rotation, int width, int height) {
        // For example, ROTATION_90 with width 1920 and height 1080 returns 1080, while ROTATION_0
        // returns the width unchanged.
        return isLandscape(rotation) ? height : width;
    }

    /** 竖屏时的屏幕高 */
    public static int ooOo000o(int rotation, int width, int height) {
        // The same swap for the height: ROTATION_270 with width 1920 and height 1080 returns 1920.
        return isLandscape(rotation) ? width : height;
    }

    private static boolean isLandscape(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }
}
