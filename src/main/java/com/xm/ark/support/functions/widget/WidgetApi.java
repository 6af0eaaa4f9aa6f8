/*
 * Entry points for home-screen widget support. prepare registers a view generator and fetches
 * remote config at most once per day of the year. checkAndShowGuideConfirmDialog decides whether
 * the guide dialog appears. The two meet through the static guideState and pendingAction: a check
 * made before the config is ready is stored as pendingAction. handleConfigResponse moves to state
 * 2 and posts WidgetCleanupTask to the UI thread when an action is waiting. prepare must run
 * before any check on Android 8 or later, or the check throws. Stored dates are
 * Calendar.DAY_OF_YEAR values, so "today" comparisons use only the day of year.
 */
package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.support.R;

import java.util.Calendar;

import org.json.JSONObject;

import unnamed.DebugLog;
import unnamed.UroiStatsManager;
import unnamed.StringDecoder;
import unnamed.WidgetCleanupTask;
import unnamed.WidgetErrorListener;
import unnamed.WidgetSuccessListener;

/**
 * 桌面组件api接口
 * 若要使用，请参照{@link #prepare(Context, IWidgetViewGenerator)}方式注入相关视图信息，
 * 并通过{@link #checkAndShowGuideConfirmDialog(Context, FragmentManager, CheckCallback)}
 * 方式展示相关桌面组件控件检测引导弹窗（可选）
 */
public class WidgetApi {

    /**
     * 检测是否需要展示组件有效性检测弹窗
     * 不需要该接口结果时，设置回调接口为null
     *
     * @param context  上下文
     * @param callback 回调结果
     */
    public static void checkAndShowGuideConfirmDialog(final Context context,
                                                      final FragmentManager manager,
                                                      final CheckCallback callback) {
        // Passes a null builder, so the dialog keeps the texts and image of its layout.
        checkAndShowGuideConfirmDialog(context, manager, callback, null);
    }

    /**
     * 检测是否需要展示组件有效性检测弹窗
     * 不需要该接口结果时，设置回调接口为null
     * widgetView的生成参见{@link IWidgetViewGenerator#generateWidgetView(Context)}
     *
     * @param context  上下文
     * @param callback 回调结果
     */
    public static void checkAndShowGuideConfirmDialog(final Context context,
                                                      final FragmentManager manager,
                                                      final CheckCallback callback,
                                                      @Nullable final WidgetGuideDialog.Builder builder) {
        // This return comes before the state check, so on older systems the skip callback fires
        // even if prepare never ran.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {//低于安卓8的，不支持桌面组件配置
            StringDecoder.decode("");
            DebugLog.print();
            if (callback != null) {
                callback.onSkipShow();
            }
            return;
        }
        // -1 means prepare has not been called.
        if (guideState == -1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // States 0 and 1 both defer. Only one pending action is kept, so a second call before the
        // config is ready replaces the first and its callback is not reached through this path.
        if (guideState == 2) {
            showGuideIfNeeded(context, manager, callback, builder);
        } else {
            pendingAction = new Runnable() {
                @Override
                public void run() {
                    showGuideIfNeeded(context, manager, callback, builder);
                }
            };
        }
    }

    /**
     * Shows the dialog only when all four hold: not joined, widget enabled, not valid, and not
     * shown today. Otherwise it calls onSkipShow once, for the first failing condition in that
     * same order. The callback may be null.
     */
    public static void showGuideIfNeeded(Context context,
                                         FragmentManager manager,
                                         CheckCallback callback,
                                         WidgetGuideDialog.Builder builder) {
        WidgetSpUtil mSpUtil = WidgetSpUtil.getInstance(context);
        SharePrefenceUtils prefs = mSpUtil.spUtils;
        boolean alreadyJoined = prefs.getBoolean(StringDecoder.decode(""), false);
        boolean isWidgetEnabled = mSpUtil.isWidgetEnabled();

        boolean isWidgetValid = mSpUtil.spUtils.getBoolean(StringDecoder.decode(""), false);
        Calendar calendar = Calendar.getInstance();
        int nowDay = calendar.get(Calendar.DAY_OF_YEAR);
        int checkDay = mSpUtil.spUtils.getInt(StringDecoder.decode(""));
        // Example: a stored day of 45 and a current DAY_OF_YEAR of 45 mean the dialog already
        // appeared today, so it is skipped.
        boolean todayHasShow = nowDay == checkDay;
        if (!alreadyJoined && isWidgetEnabled && !isWidgetValid && !todayHasShow) {
            // The callback becomes the dialog's dismiss listener, so a shown dialog reports
            // through onDismiss instead of onSkipShow.
            WidgetGuideDialog.show(manager, builder, callback);
            UroiStatsManager.getInstance(context).trackPair(StringDecoder.decode(""), StringDecoder.decode(""));

            //记录弹窗时间
            Calendar nowDate = Calendar.getInstance();
            int nowTimeOfDay = nowDate.get(Calendar.DAY_OF_YEAR);
            // Recording the day after showing makes later checks today take the todayHasShow
            // branch.
            mSpUtil.spUtils.putInt(StringDecoder.decode(""), nowTimeOfDay);
        } else {
            if (alreadyJoined) {
                StringDecoder.decode("");
                DebugLog.print();
                if (callback != null) {
                    callback.onSkipShow();
                }
            } else if (!isWidgetEnabled) {
                StringDecoder.decode("");
                DebugLog.print();
                if (callback != null) {
                    callback.onSkipShow();
                }
            } else if (isWidgetValid) {
                StringDecoder.decode("");
                DebugLog.print();
                if (callback != null) {
                    callback.onSkipShow();
                }
            } else if (todayHasShow) {
                StringDecoder.decode("");
                DebugLog.print();
                if (callback != null) {
                    callback.onSkipShow();
                }
            }
        }
    }

    //--------------------------此处实现可展示化桌面组件视图的相关方法---------------------------

    /**
     * -1: prepare not called yet, 0: preparing, 1: config request running, 2: ready
     */
    public static int guideState = -1;
    /**
     * Guide check that waits until the config is ready
     */
    public static Runnable pendingAction;

    /**
     * On success, stores today's day so prepare will not request again today, then stores two
     * booleans read with optBoolean, which yields false for a missing or non-boolean key. On
     * failure, only the error is printed and the stored day is untouched, so the next prepare
     * retries.
     */
    public static void handleConfigResponse(Context context, boolean isSuccess, JSONObject resultObject, VolleyError error) {
        if (isSuccess) {
            WidgetSpUtil mSpUtil = WidgetSpUtil.getInstance(context);
            int nowDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            mSpUtil.spUtils.putInt(StringDecoder.decode(""), nowDay);
            String logMessage = StringDecoder.decode("") + resultObject;
            DebugLog.print();
            boolean isNewUserEnable = resultObject.optBoolean(StringDecoder.decode(""));
            boolean isNotNewUserEnable = resultObject.optBoolean(StringDecoder.decode(""));
            mSpUtil.spUtils.putBoolean(StringDecoder.decode(""), isNewUserEnable);
            mSpUtil.spUtils.putBoolean(StringDecoder.decode(""), isNotNewUserEnable);
        } else {
            error.printStackTrace();
        }
        // Set on both paths, so a waiting check does not wait forever; after a failure it runs on
        // whatever flags were stored earlier.
        guideState = 2;
        if (pendingAction != null) {
            // The task is posted only when a check is waiting.
            ThreadUtils.runInUIThread(WidgetCleanupTask.INSTANCE);
        }
    }

    /**
     * 业务中完成生命周期时，注入相关桌面组件操作接口，用于处理联动节奏
     */
    public static void prepare(Context context, IWidgetViewGenerator generator) {
        // Each call resets the state, so calling prepare again restarts the readiness cycle.
        guideState = 0;
        setWidgetViewGenerator(generator);
        // Older systems skip the request and become ready at once.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {//低于安卓8的，不支持桌面组件配置
            StringDecoder.decode("");
            DebugLog.print();
            guideState = 2;
            return;
        }

        WidgetSpUtil mSpUtil = WidgetSpUtil.getInstance(context);
        int nowDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // A stored day equal to today means the config was already fetched today, so the state
        // goes straight to 2.
        boolean isRequest = mSpUtil.spUtils.getInt(StringDecoder.decode("")) == nowDay;
        if (!isRequest) {
            // State 1 marks a request in flight; its result goes to WidgetSuccessListener or
            // WidgetErrorListener.
            guideState = 1;

            StringDecoder.decode("");
            DebugLog.print();

            BaseNetController netController = new WidgetNetController(context);
            WidgetSuccessListener listener = new WidgetSuccessListener(context);

            WidgetErrorListener errorListener = new WidgetErrorListener(context);
            String url = netController.getUrl(StringDecoder.decode(""));
            // An exception while building or sending the request is only printed, so guideState
            // stays 1 and later checks remain pending.
            try {
                netController.requestBuilder()
                        .Url(url)
                        .Json(new JSONObject())
                        .Success(listener)
                        .Fail(errorListener)
                        .Method(Request.Method.GET)
                        .build()
                        .request();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            StringDecoder.decode("");
            DebugLog.print();
            guideState = 2;
        }
    }

    /**
     * 空白桌面控件的点击事件，不调用该方法时，点击空白桌面控件无效果
     *
     * @param context                 上下文
     * @param emptyWidgetClickTarget  点击目标类对象
     */
    public static void setEmptyWidgetClickTarget(Context context, Class<?> emptyWidgetClickTarget) {
        // A null target is ignored. Otherwise, the class is stored on EmptyWidget and an
        // empty_widget layout with the click intent bound is pushed to every EmptyWidget instance
        // at once.
        if (null != emptyWidgetClickTarget) {
            EmptyWidget.targetClass = emptyWidgetClickTarget;
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.empty_widget);
            EmptyWidget.bindClickPendingIntent(context, remoteViews);
            ComponentName thisWidgetComponentName = new ComponentName(context, EmptyWidget.class);
            appWidgetManager.updateAppWidget(thisWidgetComponentName, remoteViews);
        }
    }

    /**
     * A null generator is ignored and leaves any earlier listener in place. A non-null one is
     * wrapped so each NewAppWidget callback is forwarded unchanged, and it also becomes
     * EmptyWidget's callback.
     */
    public static void setWidgetViewGenerator(IWidgetViewGenerator generator) {
        if (null != generator) {
            //桌面控件
            NewAppWidget.setIWidgetUpdateListener(new NewAppWidget.IWidgetUpdateListener() {
                @Override
                public RemoteViews onWidgetUpdate(Context context) {
                    return generator.generateWidgetView(context);
                }

                @Override
                public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int apiVersion) {
                    generator.onUpdate(context, appWidgetManager, appWidgetIds, apiVersion);
                }

                @Override
                public void onEnable(Context context, int apiVersion) {
                    generator.onEnable(context, apiVersion);
                }

                @Override
                public void onDisable(Context context, int apiVersion) {
                    generator.onDisable(context, apiVersion);
                }

                @Override
                public void onReceive(Context context, Intent intent, int apiVersion) {
                    generator.onReceive(context, intent, apiVersion);
                }
            });

            //空白桌面壳的点击事件回调
            EmptyWidget.setWidgetCallback(generator);
        }
    }

    /**
     * A caller hears back either through onSkipShow when no dialog appears, or through onDismiss
     * when the shown dialog closes.
     */
    public interface CheckCallback extends DialogInterface.OnDismissListener {
        /**
         * 跳过了弹窗展示时，回调
         */
        void onSkipShow();
    }
}
