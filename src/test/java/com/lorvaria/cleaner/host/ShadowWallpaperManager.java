/*
 * Stands in for WallpaperManager's live-wallpaper calls. setWallpaperComponent records the
 * component, and the application it was set under, in static fields. getWallpaperInfo builds a
 * WallpaperInfo from them only while that same application is current. The resetter clears the
 * component between tests.
 */
package com.lorvaria.cleaner.host;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The host's wallpaper service: which live wallpaper is set. Robolectric's own shadow of
 * WallpaperManager names an Android 16 class that the Android 15 framework here lacks, so
 * WallpaperManager can't even load with it; this one stands in its place.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {

    private static ComponentName component;
    // the device the wallpaper was set on: each test's new application starts without one
    private static Context device;

    @Implementation
    protected boolean setWallpaperComponent(ComponentName name) {
        component = name;
        // Remembering the current application lets getWallpaperInfo tell a later test's new
        // application apart and report no wallpaper there.
        device = RuntimeEnvironment.getApplication();
        return true;
    }

    /** The set live wallpaper, read from its service's declaration like the system reads it. */
    @Implementation
    protected WallpaperInfo getWallpaperInfo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Returns null when nothing was set, or when it was set under a different application than
        // the current one.
        if (component == null || device != context) return null;
        // Queries services that handle the wallpaper service action in the component's package,
        // with their meta-data, which the WallpaperInfo constructor reads. The first service whose
        // class name matches is returned, or null if none does.
        Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(component.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA)) {
            if (info.serviceInfo.name.equals(component.getClassName())) {
                return new WallpaperInfo(context, info);
            }
        }
        return null;
    }

    @Resetter
    public static void reset() {
        component = null;
    }
}
