/*
 * One long scenario over the app-manager screen and its two tabs, with three fake packages and one
 * real APK on emulated storage. Background loads are awaited by polling, with the main looper
 * idled between sleeps. The uninstall is completed by hand, as the system would after the user
 * confirms: the test deletes the package from the shadow package manager and returns RESULT_OK to
 * the proxy activity.
 */
package com.lorvaria.cleaner.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.appmanager.APKFilesFragment;
import com.lorvaria.cleaner.module.home.appmanager.AppManageActivity;
import com.lorvaria.cleaner.module.home.appmanager.UninstallFragment;
import com.lorvaria.cleaner.module.home.appmanager.UninstallListenerProxyActivity;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ApkCleaner;
import unnamed.ApkManager;
import unnamed.AppInfoDialog;
import unnamed.AppInfoRepository;
import unnamed.FileSizeFormatter;
import unnamed.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

/** Installed apps listed and sorted by size and date, one chosen app shown and uninstalled through the system, the list read again, APK files listed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class AppManageTest {

    /**
     * The package's sourceDir points at a file of exactly size bytes, so the size the screen reads
     * from it is known, and firstInstallTime fixes the date order.
     */
    private static void install(Application app, String pkg, int size, long installed) throws Exception {
        File apk = new File(app.getFilesDir(), pkg + ".apk");
        Files.write(apk.toPath(), new byte[size]);
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.firstInstallTime = installed;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.name = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Keeps only this test's packages, in list order; the shadow package manager lists other
     * packages too.
     */
    private static List<String> mine(UninstallFragment fragment) {
        List<String> names = new ArrayList<>();
        for (AppInfoBean app : fragment.adapter.items) {
            if (app.getPackageName().startsWith("com.example.")) names.add(app.getPackageName());
        }
        return names;
    }

    /**
     * Polls up to 200 times, 50 ms apart, about 10 seconds, idling the main looper each round so
     * work posted from background threads is delivered. On timeout it returns quietly and the next
     * assertion fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void listsSortsUninstallsAndCleansApks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app's singletons and statics outlive a test in this JVM: start them on this test's app
        Utils.init(app);
        ApkManager.instance = null;
        AppInfoRepository.instance = null;
        ApkCleaner.instance = null;
        // Points the app's storage root at Robolectric's emulated external storage, where Download
        // is created below.
        StoragePaths.rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Sizes 3000, 1000 and 2000 with install times 100, 300 and 200: by size the order is big,
        // mid, small; newest first it is small, mid, big.
        install(app, "com.example.big", 3000, 100L);
        install(app, "com.example.small", 1000, 300L);
        install(app, "com.example.mid", 2000, 200L);
        Properties config = new Properties();
        // The build's test config gives android_resource_apk, a real APK file; copied into
        // Download, it is the one APK the second tab should find.
        config.load(getClass().getResourceAsStream("/com/android/tools/test_config.properties"));
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        // mkdirs returns true only when it creates the folder, so Download must not exist yet.
        assertTrue(download.mkdirs());
        File apk = new File(download, "cleaner.apk");
        Files.copy(new FileInputStream(config.getProperty("android_resource_apk")), apk.toPath());

        AppManageActivity activity = Robolectric.buildActivity(AppManageActivity.class).setup().get();
        UninstallFragment apps = (UninstallFragment) activity.tabHolder.fragments.get(0);
        APKFilesFragment apks = (APKFilesFragment) activity.tabHolder.fragments.get(1);
        // Both tabs load in the background; wait until the three test apps and the single APK are
        // listed.
        waitFor(() -> mine(apps).size() == 3 && apks.adapter.getItemCount() == 1);
        assertEquals(List.of("com.example.big", "com.example.mid", "com.example.small"), mine(apps));

        // Newest install first: 300, then 200, then 100.
        apps.dateSortText.performClick();
        assertEquals(List.of("com.example.small", "com.example.mid", "com.example.big"), mine(apps));

        List<Object> removed = new ArrayList<>();
        // Listens on the main looper for the repository's messages; what 20601 carries the removed
        // apps and is collected for the check below.
        AppInfoRepository.getInstance(app).addObserver(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 20601) removed.add(msg.obj);
            }
        });
        // Every entry is set, so only mid ends up selected.
        for (AppInfoBean bean : apps.adapter.items) bean.setSelect(bean.getPackageName().equals("com.example.mid"));
        activity.findViewById(R.id.btn_uninstall).performClick();
        AppInfoDialog dialog = (AppInfoDialog) ShadowDialog.getLatestDialog();
        // The size is filled in after a background read, so wait until the text is non-empty.
        waitFor(() -> dialog.sizeView.getText().length() > 0);
        // mid's APK holds 2000 bytes, so the text is the size format string filled with
        // FileSizeFormatter.format(2000).
        assertEquals(app.getString(R.string.app_manage_uninstall_appinfo_dialog_size_format, FileSizeFormatter.format(2000)), dialog.sizeView.getText().toString());
        dialog.uninstallButton.performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent proxy = shadowOf(app).getNextStartedActivity();
        UninstallListenerProxyActivity page = Robolectric.buildActivity(UninstallListenerProxyActivity.class, proxy).setup().get();
        // The proxy starts the system uninstall for a result, with a package: URI naming the app.
        Intent uninstall = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.mid", uninstall.getDataString());
        // Removed before the result arrives, so the list read again no longer has mid.
        shadowOf(app.getPackageManager()).deletePackage("com.example.mid");
        shadowOf(page).receiveResult(uninstall, Activity.RESULT_OK, null);
        waitFor(() -> mine(apps).size() == 2 && !removed.isEmpty());
        // The date order survives the reload: small (300) before big (100).
        assertEquals(List.of("com.example.small", "com.example.big"), mine(apps));
        // The message's obj is a list whose first bean is the app that was uninstalled.
        assertEquals("com.example.mid", ((List<AppInfoBean>) removed.get(0)).get(0).getPackageName());

        assertEquals(apk.getPath(), apks.adapter.data.get(0).apkPath);
        // APK entries start out selected, so the clean button removes this file with no tap on the
        // entry.
        assertTrue(apks.adapter.data.get(0).selected);
        apks.binding.cleanButton.performClick();
        // Deletion runs off the main thread; wait until the file is gone.
        waitFor(() -> !apk.exists());
        assertFalse(apk.exists());
        // Cleaning ends by starting the result page.
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(NewResultPageActivity.class.getName(), result.getComponent().getClassName());
    }
}
