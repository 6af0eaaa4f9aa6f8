package com.xm.ark.privacyAgreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdSdkManager;
import unnamed.AppInitManager;
import unnamed.AttributionManager;
import unnamed.PrivacyManager;
import unnamed.ProgressListener;

/**
 * The SDK's privacy request on a device without network shows the agreement dialog; agreeing finishes
 * the request (with the channel the app starts the SDK with); refusing it and then the second dialog
 * reports the refusal and closes the app's pages.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogsTest {

    @Test
    public void refusingBothDialogsClosesTheApp() {
        List<Integer> progress = new ArrayList<>();
        AppCompatActivity host = requestAgreement(progress);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof PrivacyAgreementDialog && first.isShowing());

        first.findViewById(R.id.disagree).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof PrivacyAgreementAgainDialog && again.isShowing());
        assertEquals(2, ((PrivacyAgreementAgainDialog) again).agreementType);

        again.findViewById(R.id.disagree).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(0, 2), progress);
        assertFalse(PrivacyManager.getInstance().agreed);
        assertTrue(host.isFinishing());
    }

    @Test
    public void agreeingFinishesTheRequest() {
        List<Integer> progress = new ArrayList<>();
        AppCompatActivity host = requestAgreement(progress);
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(0, 1, -1), progress);
        assertTrue(PrivacyManager.getInstance().agreed);
        assertFalse(host.isFinishing());
    }

    @Test
    public void startHeldBackByTheLogoutHintKeepsWaitingWhileTheHintIsUp() {
        AdSdkManager.application = RuntimeEnvironment.getApplication();
        AppInitManager.instance = null;
        AppInitManager init = AppInitManager.getInstance();
        // the server asked for the logout hint, to be shown before the agreement
        init.hasSeenGuide = true;
        init.forceShow = true;
        try {
            AppCompatActivity host = requestAgreement(new ArrayList<>());
            assertTrue(init.operationStarted);
            // a dispatch while the hint is still up keeps the held-back page and listener for later
            init.dispatchPending(true);
            assertSame(host, init.activity);
            assertNotNull(init.callback);
        } finally {
            AppInitManager.instance = null;
        }
    }

    /** Asks for the agreement offline from a fresh page of a fresh install; the listener's progress goes to [progress] (-1: finished). */
    private static AppCompatActivity requestAgreement(List<Integer> progress) {
        // a fresh install: the SDK's singletons are built anew on this test's application and its empty preferences
        AdSdkManager.application = RuntimeEnvironment.getApplication();
        PrivacyManager.instance = null;
        AttributionManager.instance = null;
        Utils.init(RuntimeEnvironment.getApplication());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        PrivacyManager.getInstance().requestPrivacyAgreement(host, new ProgressListener() {
            @Override
            public void onProgress(int process) {
                progress.add(process);
            }

            @Override
            public void onFinish() {
                progress.add(-1);
            }
        });
        return host;
    }
}
