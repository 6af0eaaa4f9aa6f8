/*
 * Pairs each tab with its page by appending both in add, so index i of getTabArray matches index i
 * of getFragmentArray. The getters return the live lists, so changing only one of them breaks that
 * pairing.
 */
package com.lorvaria.cleaner.home.data;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 tab 列表与其页面，按位置一一对应。
 */
public class TabData {
    private final List<NewTabDataBean> tabArray = new ArrayList<>();
    private final List<Fragment> fragmentArray = new ArrayList<>();

    public void add(NewTabDataBean tab, Fragment fragment) {
        tabArray.add(tab);
        fragmentArray.add(fragment);
    }

    public List<NewTabDataBean> getTabArray() {
        return tabArray;
    }

    public List<Fragment> getFragmentArray() {
        return fragmentArray;
    }
}
