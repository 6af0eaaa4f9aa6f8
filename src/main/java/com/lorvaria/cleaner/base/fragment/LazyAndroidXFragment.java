/*
 * Adds two public flags to Fragment and nothing else; subclasses and their host set and read them.
 */
package com.lorvaria.cleaner.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * 首页 tab 页面：lazyInit 为 true 时页面已可加载数据，onScreen 表示当前 tab 是否可见。
 */
public abstract class LazyAndroidXFragment extends Fragment {
    public boolean lazyInit;
    public boolean onScreen;
}
