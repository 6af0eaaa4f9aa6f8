/*
 * Full-screen activity that shows a splash ad through a StartupView and closes when that view
 * reports completion. onCreate makes the status bar transparent, loads the layout and starts the
 * ad with directShowAd and useTestSlot set, or finishes at once if the view is missing. The
 * activity registers itself as the view's finish callback, so onComplete leads to finish, which
 * calls CommonUtils.exitToHome first. The back key does nothing here.
 */
package com.lorvaria.cleaner.launch.common;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.corpu.gtsdehyd.R;
import com.lorvaria.cleaner.launch.view.StartupView;

import unnamed.CommonUtils;
import unnamed.CompletionCallback;

@Route(path = "/launch/ExitLaunchAdActivity")
public class ExitLaunchAdActivity extends AppCompatActivity implements CompletionCallback {

    public StartupView startupView = null;

    @Override
    public void finish() {
        // Runs before super.finish on every finish path, both the missing-view case in onCreate
        // and onComplete.
        CommonUtils.exitToHome();
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.nn);
        startupView = findViewById(R.id.jjpmc7);
        if (startupView != null) {
            startupView.setVisibility(View.VISIBLE);
            // The callback and both flags are set before loadSplashAd is called.
            startupView.setFinishCallback(this);
            startupView.directShowAd = true;
            startupView.useTestSlot = true;
            startupView.loadSplashAd();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so full-screen mode holds again after the activity returns to
        // the front.
        CommonUtils.setFullScreenImmersive(this);
    }

    @Override
    public void onComplete() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // 不退出
    }

}
