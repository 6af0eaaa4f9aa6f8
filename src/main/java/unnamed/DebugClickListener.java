package unnamed;

import android.view.View;

import com.lorvaria.cleaner.debug.TestDebugActivity;

public final class DebugClickListener implements View.OnClickListener {

    public static final DebugClickListener INSTANCE = new DebugClickListener();

    @Override public final void onClick(View v) {
        int flag = TestDebugActivity.sFlag;
    }
}
