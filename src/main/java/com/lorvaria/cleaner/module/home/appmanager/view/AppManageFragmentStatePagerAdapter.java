/*
 * Supplies the app manager's ViewPager with pages from a fixed fragment list and titles from a
 * parallel array. Both are held as given, not copied.
 */
package com.lorvaria.cleaner.module.home.appmanager.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorvaria.base.base.fragment.BaseFragment;

import java.util.List;

/** The app manager's pages (installed apps, APK files) with their tab titles. */
public class AppManageFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private final List<BaseFragment> fragments;
    private final String[] titles;

    public AppManageFragmentStatePagerAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
        // With this behaviour only the page on screen reaches RESUMED, and the others stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or this throws
        // ArrayIndexOutOfBoundsException for the last pages.
        return titles[position];
    }
}
