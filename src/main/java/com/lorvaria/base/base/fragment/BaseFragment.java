/*
 * Subclasses must supply loadData; nothing else is added to Fragment.
 */
package com.lorvaria.base.base.fragment;

import androidx.fragment.app.Fragment;

/** Common parent of the app's tab fragments; the host asks each to load its data when shown. */
public abstract class BaseFragment extends Fragment {

    public abstract void loadData();
}
