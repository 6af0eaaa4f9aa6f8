/*
 * Builds a two-page pager through AppManageTabHolder: the fragment list, the titles array and the
 * adapter are set on the holder, and then the pager and the tab strip are linked. The static
 * sUninstallClicked flag is shared with UninstallFragment, which sets it before handing apps to
 * the system uninstaller and clears it on resume.
 */
package com.lorvaria.cleaner.module.home.appmanager;

import android.os.Bundle;

import com.lorvaria.base.base.activity.BaseActivity;
import com.lorvaria.base.base.fragment.BaseFragment;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.appmanager.view.AppManageFragmentStatePagerAdapter;

import java.util.ArrayList;

import unnamed.ActivityCloseListener;
import unnamed.AppManageTabHolder;

/** 应用管理：两页，已安装应用（卸载）和安装包文件。 */
public class AppManageActivity extends BaseActivity {
    public static boolean sUninstallClicked = false;
    public AppManageTabHolder tabHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manage);
        findViewById(R.id.iv_app_manage_back).setOnClickListener(new ActivityCloseListener(this));

        AppManageTabHolder holder = tabHolder = new AppManageTabHolder(this, getSupportFragmentManager());
        holder.tabLayout = findViewById(R.id.tab_app_manage);
        holder.viewPager = findViewById(R.id.vp_app_manage);
        holder.fragments = new ArrayList<BaseFragment>();
        // The list order gives each page's index and must match the titles array: 0 is uninstall,
        // 1 is APK files.
        holder.fragments.add(new UninstallFragment());
        holder.fragments.add(new APKFilesFragment());
        holder.adapter = new AppManageFragmentStatePagerAdapter(holder.fragmentManager, holder.fragments,
                new String[]{getString(R.string.app_manage_tab_uninstall), getString(R.string.app_manage_tab_apk)});
        holder.viewPager.setAdapter(holder.adapter);
        // The tab strip is bound only after the pager has its adapter.
        holder.tabLayout.setViewPager(holder.viewPager);
        holder.viewPager.setCurrentItem(holder.currentIndex);
        holder.initialized = true;
    }
}
