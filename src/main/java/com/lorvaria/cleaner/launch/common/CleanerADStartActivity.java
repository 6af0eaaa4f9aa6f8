/*
 * Drives the cold start in one activity. onCreate shows the privacy dialog while the stored flag
 * is still at its default true, and otherwise goes straight to continueStartup(false).
 * continueStartup starts the splash ad with this activity as the finish callback, so onComplete
 * runs StartupTask when the ad ends. Home is opened by enterMain, which both startReviewMode and
 * the 1001 result call. The static launching flag is true from onCreate until onDestroy.
 */
package com.lorvaria.cleaner.launch.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.launch.view.StartupView;
import com.lorvaria.cleaner.module.permission.CompliancePrivacyAgreementDialog;

import unnamed.CompletionCallback;
import unnamed.MmkvStore2;
import unnamed.PrivacyAgreedTask;
import unnamed.StartupTask;

/**
 * Cold start screen after LaunchActivity: the privacy agreement (while it has not been accepted),
 * the splash ad, then StartupTask (review mode, first start, or Home).
 */
public class CleanerADStartActivity extends AppCompatActivity implements CompletionCallback {

    /**
     * True while this screen leads the start; ActivityLifecycleTracker then shows no hot splash on Home.
     */
    public static boolean launching = false;

    /**
     * Whether the privacy agreement was accepted in this start.
     */
    public boolean isFirstStart = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launching = true;
        setContentView(R.layout.jjc7);
        if (MmkvStore2.getBool("is_first_show_privacy_dialog", true)) {
            CompliancePrivacyAgreementDialog dialog = new CompliancePrivacyAgreementDialog(this);
            dialog.listener = new CompliancePrivacyAgreementDialog.PrivacyAgreementListener() {
                @Override
                public void onAgree() {
                    new PrivacyAgreedTask(CleanerADStartActivity.this).run();
                }
            };
            dialog.show();
        } else {
            continueStartup(false);
        }
    }

    /**
     * Goes on after the privacy step: shows the splash ad, whose end runs StartupTask.
     */
    public void continueStartup(Boolean firstStart) {
        // firstStart is unboxed into a boolean here, so a null argument throws.
        isFirstStart = firstStart;
        StartupView startupView = findViewById(R.id.jjpmsy);
        startupView.setVisibility(View.VISIBLE);
        // The callback is registered before loadSplashAd, so the end of the ad reaches onComplete.
        startupView.setFinishCallback(this);
        startupView.directShowAd = true;
        startupView.useTestSlot = false;
        startupView.loadSplashAd();
    }

    @Override
    public void onComplete() {
        new StartupTask(this).run();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back from the live-wallpaper picker that StartupTask opened on first start
        if (requestCode == 1001) {
            enterMain();
        }
    }

    public void enterMain() {
        // Guards against a second call after finish(), which would otherwise open Home twice.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * Review mode opens the same Home.
     */
    public void startReviewMode() {
        enterMain();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is cleared only here, so it stays true for the whole life of this screen,
        // including while the wallpaper picker is on top.
        launching = false;
    }
}
