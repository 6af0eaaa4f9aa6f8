/*
 * Works through a queue. onCreate copies the repository's items into pending, and uninstallNext
 * removes the first app and opens the system delete screen for it. Every onActivityResult, whether
 * confirmed or cancelled, calls uninstallNext again, so three apps give three delete screens in
 * order.
 */
package com.lorvaria.cleaner.module.home.appmanager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.ArrayList;

import unnamed.AppInfoRepository;

/**
 * The uninstall that UninstallListenerStarter opens: asks the system to uninstall the repository's
 * chosen apps one after another, waiting for each answer, then tells the repository it is done.
 */
public class UninstallListenerProxyActivity extends Activity {
    private final ArrayList<AppInfoBean> pending = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<AppInfoBean> items = AppInfoRepository.getInstance(this).items;
        // Null items leave the queue empty, so uninstallNext reports finished at once and closes.
        if (items != null) pending.addAll(items);
        uninstallNext();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        uninstallNext();
    }

    private void uninstallNext() {
        if (pending.isEmpty()) {
            AppInfoRepository.getInstance(this).onUninstallFinished();
            finish();
            return;
        }
        // remove(0) keeps the repository's order.
        AppInfoBean app = pending.remove(0);
        startActivityForResult(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.getPackageName())), 1);
    }
}
