/*
 * The Home back-press dialog fragment inflates its layout and gives its two buttons, stay and
 * recommend, listeners that each hold the fragment.
 */
package com.lorvaria.cleaner.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lorvaria.cleaner.R;

import unnamed.BackPressClickListener;
import unnamed.BackPressClickListener2;

/**
 * 首页返回键弹窗：继续使用，或推荐功能。
 */
public class BackPressDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // False leaves attaching to the dialog machinery, which adds the returned view.
        View view = inflater.inflate(R.layout.dialog_back_press, container, false);
        view.findViewById(R.id.tv_back_press_stay).setOnClickListener(new BackPressClickListener(this));
        view.findViewById(R.id.tv_back_press_recommend).setOnClickListener(new BackPressClickListener2(this));
        return view;
    }
}
