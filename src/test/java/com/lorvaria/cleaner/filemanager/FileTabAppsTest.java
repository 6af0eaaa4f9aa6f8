/*
 * Installs two packages whose source APKs are 5000-byte files, opens HomeActivity, finds the
 * DocumentFragment and waits for its explorer to list both. The apps row, the title and the size
 * text are then checked against the summed sizes of the listed apps. Finally the repository
 * reloads while the page is stopped. The title after resuming must be unchanged, so a reload must
 * not add the same apps to the total twice.
 */
package com.lorvaria.cleaner.filemanager;

import static com.lorvaria.cleaner.filemanager.FileManagerTest.text;
import static com.lorvaria.cleaner.filemanager.FileManagerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.home.HomeActivity;
import com.noah.filemanager.R;
import com.noah.filemanager.fragment.DocumentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfoRepository;
import unnamed.FileFormatter;
import unnamed.FileSizeUtils;

/** The file tab lists the installed user apps (AppInfoRepository's message 20111 through DocumentMessageHandler), counts them in the apps row, shows their size and adds it to the title. */
@RunWith(RobolectricTestRunner.class)
public class FileTabAppsTest {

    @Test
    public void fileTabCountsInstalledApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the static instance makes getInstance build a repository for this test's
        // Application.
        AppInfoRepository.instance = null; // a singleton from an earlier test's app
        for (String pkg : new String[]{"com.example.one", "com.example.two"}) {
            // Each APK is 5000 zero bytes, so two listed apps give at least 10000 bytes in the
            // size check below.
            File apk = new File(app.getFilesDir(), pkg + ".apk");
            Files.write(apk.toPath(), new byte[5000]);
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            info.applicationInfo.sourceDir = apk.getPath();
            shadowOf(app.getPackageManager()).installPackage(info);
        }

        ActivityController<HomeActivity> page = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = page.get();
        DocumentFragment tab = null;
        // Keeps the last DocumentFragment found; if none is found, tab stays null and the wait
        // below fails.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DocumentFragment) tab = (DocumentFragment) f;
        }
        // Copied to a final local because the lambda can only capture an effectively final
        // variable.
        DocumentFragment files = tab;
        waitFor(() -> names(files.getDocumentExplorer().getData()).contains("com.example.two"));

        List<AppInfoBean> apps = files.getDocumentExplorer().getData();
        assertTrue(names(apps).contains("com.example.one"));
        ViewGroup categories = home.findViewById(R.id.ll_categories);
        // The label joins the category word, four spaces and the number of listed apps.
        assertEquals("应用    " + apps.size(), text(categories, "应用"));
        long size = 0;
        for (AppInfoBean bean : apps) size += bean.getAppSize();
        assertTrue(size >= 10000);
        // The title formats the total with FileFormatter, while the size text uses FileSizeUtils.
        String title = "文件共" + FileFormatter.formatSize(size);
        assertEquals(title, files.getBinding().titleBar.tvTitle.getText().toString());
        assertEquals(FileSizeUtils.formatSize(size), files.getBinding().sizeLayout.sizeText.getText().toString());

        // another page (the app manager) reads the apps again while the tab is away: they are not counted twice
        page.pause().stop();
        AppInfoRepository repository = AppInfoRepository.getInstance(app);
        List<AppInfoBean> before = repository.appInfoList;
        repository.load();
        // The wait ends once appInfoList refers to a different list object; the sleep and idle
        // that follow let the resulting update reach the tab.
        waitFor(() -> repository.appInfoList != before);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        // After resuming, the title must equal the first one, so the reloaded apps replaced the
        // earlier ones rather than adding to them.
        page.start().resume();
        assertEquals(title, files.getBinding().titleBar.tvTitle.getText().toString());
    }

    /**
     * Compares by package name only, so list order and bean identity do not affect contains.
     */
    private static List<String> names(List<AppInfoBean> apps) {
        List<String> names = new ArrayList<>();
        for (AppInfoBean app : apps) names.add(app.getPackageName());
        return names;
    }
}
