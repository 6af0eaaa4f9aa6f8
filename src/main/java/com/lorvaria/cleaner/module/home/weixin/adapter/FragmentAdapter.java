/*
 * Keeps fragments and titles in two parallel lists, filled only through addFragment, so index i of
 * each belongs to the same tab. getItem, getCount and getPageTitle read those lists by position.
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the tab shown is resumed; the others stay
 * started.
 */
package com.lorvaria.cleaner.module.home.weixin.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The tabs of a page: each fragment with its title. */
public class FragmentAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public FragmentAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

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
        return titles.get(position);
    }
}
