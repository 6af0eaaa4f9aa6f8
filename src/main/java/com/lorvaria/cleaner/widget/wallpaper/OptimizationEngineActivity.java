/*
 * Routed activity with no layout of its own. onCreate injects sourcePage from the intent, then
 * requests permission type 1 through PermissionHelper with a callback built from an
 * ActivityHelper. When a result for request code 1000 arrives, it reports an entrance event if
 * AppUtils2 says a live wallpaper is running, then finishes.
 */
package com.lorvaria.cleaner.widget.wallpaper;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.ActivityHelper;
import unnamed.AppUtils2;
import unnamed.PermissionHelper;
import unnamed.PermissionRequestCallback;
import unnamed.StatEventReporter;
import unnamed.StringDecoder;

@Route(path = "/boost/OptimizationEngineActivity")
public class OptimizationEngineActivity extends AppCompatActivity {

     /**
      * Filled by the generated Autowired injector; keeps this initializer value when the intent
      * carries no matching extra.
      */
     @Autowired
     public String sourcePage = StringDecoder.decode("");

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1000 triggers the report, but finish runs for every request and result
        // code, so any result closes the activity.
        if (requestCode == 1000) {
            if (AppUtils2.isLiveWallpaperRunning(this)) {
                StatEventReporter.reportActivityEntrance(StringDecoder.decode(""), AppUtils2.entrySource);
            }
        }

        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so getIntent is ready, and before the permission request, so
        // sourcePage is already set.
        ARouter.getInstance().inject(this);

        ActivityHelper activityHelper = new ActivityHelper(this);
        // The same array goes to both the callback and the request, so both see the same
        // permission types.
        int[] permissionTypes = {1};
        PermissionHelper.requestPermissions(this, new PermissionRequestCallback(activityHelper, this, permissionTypes),
                permissionTypes);
    }
}
