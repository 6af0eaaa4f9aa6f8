/*
 * start opens the screen with the entrance text as an extra. onCreate shows that text and
 * registers with the default EventBus, after which any StatementEvent finishes the screen on the
 * main thread. onDestroy unregisters it.
 */
package com.xm.ark.standard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.xm.ark.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** Tells why a permission is asked while the system asks for it; a StatementEvent closes it. */
public class PermissionStatementActivity extends Activity {
    public static final String EXTRA_ENTRANCE = "entrance";

    /** Posted when the permission request ends (or a new one starts). */
    public static class StatementEvent {
    }

    public static void start(Context context, String entrance) {
        Intent intent = new Intent(context, PermissionStatementActivity.class);
        intent.putExtra(EXTRA_ENTRANCE, entrance);
        // NEW_TASK lets start work from an application or service context, where Android otherwise
        // refuses to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenesdk_permission_statement);
        ((TextView) findViewById(R.id.permission_statement_text)).setText(getIntent().getStringExtra(EXTRA_ENTRANCE));
        // Registration happens only here, so a StatementEvent posted before onCreate runs does not
        // reach this screen. One event finishes every instance that is open.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatementEvent(StatementEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register in onCreate, so the bus holds no destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
