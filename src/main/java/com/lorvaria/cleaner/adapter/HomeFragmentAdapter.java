/*
 * Serves fragments from a public list that the caller fills; the count is the list size.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the page on screen resumed, and the others stay
 * started.
 */
package com.lorvaria.cleaner.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the home tabs, one fragment per tab.
 */
public class HomeFragmentAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragmentList = new ArrayList<>();

    public HomeFragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet.
        // Replacing a list entry later does not swap out a fragment already created.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
