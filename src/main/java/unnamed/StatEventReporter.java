/*
 * Static helpers for analytics events. Most methods put screen, popup, activity, timing or
 * cleaning details under fixed keys in a new JSONObject, catching and printing any JSONException.
 * reportEvent instead passes its arguments to EventTracker.trackEvent. First-start values combine
 * the static firstStart flag with SpConfigKt progress flags.
 */
package unnamed;

import android.preference.PreferenceManager;

import com.lorvaria.base.utils.CleanerSpUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报管理类
 */
public class StatEventReporter {
    /**
     * Not assigned in this class; when false, the first-start value depends only on
     * SpConfigKt.getContinueConfigFstProgress().
     */
    public static boolean firstStart;
    public static String defaultPageTitle;

    static {
        defaultPageTitle = "首页图案";
    }

    // 【CK】页面展示
    public static void reportPageView(String pageName) {
        // A null String argument makes org.json's put remove that key instead of storing null, so
        // a missing value leaves the key absent.
        JSONObject param = new JSONObject();
        try {
            param.put("page_name", pageName);
            // The value is "否" only when firstStart is false and the continue-progress flag is
            // false. For example, firstStart=false with the flag true gives "是".
            param.put("isFirstStart", !firstStart && !SpConfigKt.getContinueConfigFstProgress() ? "否" : "是");
        } catch (JSONException e) {
            // A JSONException is printed and the method returns normally, keeping whatever was
            // already put.
            e.printStackTrace();
        }

    }

    public static void reportSetupState(String state, String launchSource) {
        JSONObject param = new JSONObject();
        try {
            param.put("setup_state", state);
            param.put("launch_source", launchSource);
            // Same first-start rule as reportPageView, but stored under is_firststart instead of
            // isFirstStart.
            param.put("is_firststart", !firstStart && !SpConfigKt.getContinueConfigFstProgress() ? "否" : "是");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void reportActivityState(String state) {
        // The object is built only when either progress flag is set; when both are false, the call
        // does nothing.
        if (SpConfigKt.getConfigFstProgress() || SpConfigKt.getContinueConfigFstProgress()) {
            JSONObject param = new JSONObject();
            try {
                param.put("activity_state", state);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    // 首页【CK】首页按钮点击
    public static void reportHomeButton(String openEntrance) {
        JSONObject param = new JSONObject();
        try {
            param.put("home_button", openEntrance);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void reportActivityOpen(String activityState, String openEntrance) {
        JSONObject param = new JSONObject();
        try {
            param.put("activity_state", activityState);
            param.put("open_entrance", openEntrance);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void reportButtonClick(String activityState, String buttonName) {
        JSONObject param = new JSONObject();
        try {
            param.put("activity_state", activityState);
            param.put("button_name", buttonName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // 弹出框展示
    public static void reportPopName(String activityState, String popName) {
        JSONObject param = new JSONObject();
        try {
            param.put("activity_state", activityState);
            param.put("pop_name", popName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void reportPopup(String popTitle, String popClick, String popState) {
        JSONObject param = new JSONObject();
        try {
            param.put("pop_title", popTitle);
            param.put("pop_click", popClick);
            param.put("pop_state", popState);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void reportActivityEntrance(String activityState, String openEntrance) {
        JSONObject param = new JSONObject();
        try {
            param.put("activity_state", activityState);
            param.put("open_entrance", openEntrance);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void reportActivityResult(String activityState, String activityResult, String openEntrance, String buttonName) {
        JSONObject param = new JSONObject();
        try {
            param.put("activity_state", activityState);
            // activityResult is stored under the key activity_resule.
            param.put("activity_resule", activityResult);
            param.put("open_entrance", openEntrance);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void reportTimeType(String timeType, long typeValue, String state) {
        JSONObject param = new JSONObject();
        try {
            param.put("time_type", timeType);
            param.put("type_value", typeValue);
            param.put("buyer_state_value", state);
            // Today's start-up count is read from the default SharedPreferences key
            // APP_TODAY_START_UP_NUMBER, using 0 when absent, and stored as a string; type_value
            // stays numeric.
            String number = String.valueOf(PreferenceManager.getDefaultSharedPreferences(CleanerSpUtil.ContextProvider.getContext()).getInt("APP_TODAY_START_UP_NUMBER", 0));
            param.put("start_time_num", number);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // 清理结果上报
    public static void reportCleanResult(String cleanType, String openEntrance, String state, long cleanTime) {
        JSONObject param = new JSONObject();
        try {
            param.put("clean_type", cleanType);
            param.put("open_entrance", openEntrance);
            param.put("doing_state", state);
            // cleanTime is stored as a long number, unlike the string fields beside it.
            param.put("clean_time", cleanTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void reportPageTitle(String titleList) {
        JSONObject param = new JSONObject();
        try {
            param.put("page_title", titleList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void reportManage(String manageType, String click, int size, String source) {
        JSONObject param = new JSONObject();
        try {
            param.put("manage_type", manageType);
            // Keys differ from the parameter names: click goes to sortord, size to del_app_num and
            // source to del_app_volume.
            param.put("sortord", click);
            param.put("del_app_num", size);
            param.put("del_app_volume", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // 入口带来的事件值（intent 的 trackEventValue）
    public static void reportTrackEventValue(String eventValue) {
        // Null or empty values return before any object is built; a valid value is stored under
        // activity_state.
        if (eventValue == null || eventValue.isEmpty()) return;
        JSONObject param = new JSONObject();
        try {
            param.put("activity_state", eventValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void reportPageModule(String page, String ckModule) {
        JSONObject param = new JSONObject();
        try {
            param.put("page", page);
            param.put("ck_module", ckModule);
            param.put("contentid", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /** An event with the element clicked on its page. */
    public static void reportEvent(String event, String pageClick) {
        // The event's property name is fixed to page_click, with pageClick as its value.
        EventTracker.trackEvent(event, "page_click", pageClick);
    }
}
