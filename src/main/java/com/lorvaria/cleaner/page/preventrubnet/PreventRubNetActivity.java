/*
 * Opens the 防蹭网 tool page through its ARouter path and puts a PreventRubNetFragment into the
 * activity's content area.
 */
package com.lorvaria.cleaner.page.preventrubnet;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/** The page of the toolbox's 防蹭网 tool: hosts PreventRubNetFragment. */
@Route(path = "/boost/PreventRubNetActivity")
public class PreventRubNetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the FragmentManager restores the fragment itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new PreventRubNetFragment()).commitNow();
        }
    }
}
