/*
 * Builds its screen in code as one centred, padded text view. The callback map is static and
 * shared, so it outlives any one guide screen.
 */
package com.xmiles.tool.utils.permission;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shows the guide text of a permission request (extra {@link #EXTRA_MESSAGE}) while the request
 * runs. The requester that started it waits in {@link #callbackMap} under the id in
 * {@link #EXTRA_CALLBACK_ID} and is answered when the request ends; a tap closes the guide.
 */
public class PermissionGuideActivity extends AppCompatActivity {

    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    public static final String EXTRA_CALLBACK_ID = "EXTRA_CALLBACK_ID";

    /**
     * A concurrent map, so entries can be added and removed from any thread; the key is the long
     * sent as EXTRA_CALLBACK_ID.
     */
    public static final Map<Long, ResultCallback> callbackMap = new ConcurrentHashMap<>();

    public interface ResultCallback {
        void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView messageView = new TextView(this);
        messageView.setGravity(Gravity.CENTER);
        // This is 24 dp in pixels: at density 3.0 it comes to 72.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding, padding, padding);
        // A missing message leaves the view empty.
        messageView.setText(getIntent().getStringExtra(EXTRA_MESSAGE));
        // A tap only finishes this activity.
        messageView.setOnClickListener(v -> finish());
        setContentView(messageView);
    }
}
