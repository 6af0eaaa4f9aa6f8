/*
 * Lets other modules use the app module's activities, switches and actions without depending on
 * that module. They get activity classes to start, feature flags, the VIP state, the junk scan,
 * file opening, APK scanning and widget refresh. Every default is either a forward to an abstract
 * member or a fixed answer. Several defaults share one source: isVip, isAdBlocked, isAdRestricted,
 * getAdSceneDisabled and hasPermission all follow isVipUser, and syncState and reload both come
 * down to updateWidgets.
 */
package com.lorvaria.base.router.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The app module's service for the other modules, found by ARouter at /app/provider/AppService.
 * The default methods are the names some callers use for the members above.
 */
public interface IAppService extends IProvider {

    Class<?> getFileAnalysisActivity();

    void onAppStart();

    Class<?> getMimeTypesActivity();

    Class<?> getRecentFilesActivity();

    Class<?> getFileScanActivity();

    Class<?> getHomeActivity();

    boolean isVipUser();

    boolean isFileManagerEnabled();

    boolean isRecentFilesEnabled();

    boolean isNotificationToolEnabled();

    boolean isWidgetEnabled();

    String getAppName();

    boolean isForeground();

    void startJunkScan(Context context, Handler handler, boolean isShouldCheckDeepFile, boolean isRefresh, boolean isUseFastClean, boolean isCleanAll);

    void stopJunkScan(Activity activity);

    void openPath(String path, boolean isWhite);

    void onBatteryLevelChanged(int powerLevel);

    boolean isReviewMode();

    void startPage(Intent pageAssembleInfo);

    void startHomePage(Intent homePageInfo);

    boolean isShowVipTicket();

    void scanApks(Context context, boolean isAutoScan);

    void handleNotificationClick(Intent intent);

    void enableAdTask();

    void updateWidgets();

    /**
     * Same answer as isVipUser. The VIP-based defaults below agree with it unless an
     * implementation overrides one of them separately.
     */
    default boolean isVip() {
        return isVipUser();
    }

    /** Members see no ads. */
    default boolean isAdBlocked() {
        return isVipUser();
    }

    default boolean isAdRestricted() {
        return isVipUser();
    }

    default boolean getAdSceneDisabled() {
        return isVipUser();
    }

    /** The deep boost on the result page is a member feature. */
    default boolean hasPermission() {
        return isVipUser();
    }

    /** Path of the member H5 page under AdFlags.getBaseUrl(): the app name, as WxCleanFragment opens it. */
    default String getVipPageUrl() {
        return getAppName();
    }

    default void openFile(String path, boolean isWhite) {
        openPath(path, isWhite);
    }

    default void refreshApps(Context context, boolean isAutoScan) {
        scanApks(context, isAutoScan);
    }

    /** Reading the apps needs a permission: the app's settings page, where the user grants it. */
    default void showPermissionDialog(Activity activity) {
        // The intent is started from the Activity itself, so no new-task flag is needed. The data
        // is a package: URI built from the activity's own package name, which the settings app
        // reads as the app whose details page to open.
        activity.startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", activity.getPackageName(), null)));
    }

    default void notifyActivity(Activity activity) {
        // Opens the same app-settings page as showPermissionDialog and does nothing else.
        showPermissionDialog(activity);
    }

    default Class<?> getFolderActivityClass() {
        return getMimeTypesActivity();
    }

    /** Stored scan results changed: the widgets show them. */
    default void syncState() {
        updateWidgets();
    }

    default void reload() {
        // Same effect as syncState: both only refresh the widgets.
        updateWidgets();
    }

    default boolean isSupported() {
        // Tied to the widget switch: whatever isWidgetEnabled answers is the answer here.
        return isWidgetEnabled();
    }

    /** The server pay-threshold step before a junk clean: not switched on in this app. */
    default boolean isThresholdEnabled() {
        return false;
    }

    /** The 30030 interstitial on the first junk-clean result: not switched on in this app. */
    default boolean isInterstitialAdEnabled() {
        return false;
    }

    /** Reloading the ad after a junk-clean ad: not switched on in this app. */
    default boolean isFeatureEnabled() {
        return false;
    }

    /** The order list hides refunds only when switched on: not in this app. */
    default boolean isRefundHidden() {
        return false;
    }

    /** Told which entry (e.g. 3: the wallpaper ball) the user tapped; like onAppStart, a hook this app leaves empty. */
    default void recordTap(int entry) {
    }
}
