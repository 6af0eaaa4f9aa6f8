/*
 * Runs once and finishes: it kills the process whose id came in the intent, starts the handed-over
 * intents, then closes itself.
 */
package com.xmiles.crash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;

/**
 * Restarts the app after a crash: ends the crashed main process (extra key_main_process_pid),
 * then starts the intents handed over in key_restart_intents.
 */
public class ReStartManager extends Activity {

    public static final String KEY_RESTART_INTENTS = "key_restart_intents";
    public static final String KEY_MAIN_PROCESS_PID = "key_main_process_pid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int mainPid = intent.getIntExtra(KEY_MAIN_PROCESS_PID, -1);
        // The pid is skipped when it is absent (-1) or when it is this process, so the manager
        // never kills itself before starting the intents.
        if (mainPid > 0 && mainPid != Process.myPid()) {
            Process.killProcess(mainPid);
        }
        ArrayList<Intent> intents = intent.getParcelableArrayListExtra(KEY_RESTART_INTENTS);
        if (intents != null && !intents.isEmpty()) {
            // startActivities stacks the intents in order, and the last one ends up on top.
            startActivities(intents.toArray(new Intent[0]));
        }
        finish();
    }
}
