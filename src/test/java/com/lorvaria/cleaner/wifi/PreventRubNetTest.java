/*
 * Drives PreventRubNetActivity through Robolectric: it takes the fragment mounted at
 * android.R.id.content, changes the WiFi state of the application's WifiManager, and clicks the
 * start-check view twice. The first click runs with WiFi off and checks the toast and the hidden
 * content layout. The second runs after a connection info with an address is installed and checks
 * that the content layout has replaced the start layout.
 */
package com.lorvaria.cleaner.wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.page.preventrubnet.PreventRubNetActivity;
import com.lorvaria.cleaner.page.preventrubnet.PreventRubNetFragment;
import com.lorvaria.cleaner.toolbox.ToolboxTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

/**
 * The WiFi anti-freeloading page, opened from Home's toolbox: without a WiFi connection the check says so; once the device
 * reports a connected WiFi with an address, the content part replaces the start part.
 */
@RunWith(RobolectricTestRunner.class)
public class PreventRubNetTest {

    @Test
    public void checkFollowsTheDeviceWifiState() throws Exception {
        // ToolboxTest.openTool supplies the intent for the tool with this label in Home's toolbox;
        // setup() takes the activity through create, start and resume, so the fragment's view
        // exists before any click.
        FragmentActivity host = Robolectric.buildActivity(PreventRubNetActivity.class, ToolboxTest.openTool("防蹭网")).setup().get();
        PreventRubNetFragment fragment = (PreventRubNetFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        View root = fragment.requireView();
        // The manager comes from the application context; the test's later settings on it are the
        // state each click is expected to see.
        WifiManager wifi = (WifiManager) host.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        wifi.setWifiEnabled(false);
        root.findViewById(R.id.tv_start_check).performClick();
        // Idling runs whatever the click posted to the main looper before the latest toast and the
        // layout are read.
        ShadowLooper.idleMainLooper();
        assertEquals("你还未连接WiFi", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, root.findViewById(R.id.content_layout).getVisibility());

        wifi.setWifiEnabled(true);
        // Enabling WiFi alone is not the connected case here: the shadowed manager is also given a
        // connection info whose address is 192.168.1.23.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(wifi).setConnectionInfo(info);
        // No looper idle follows this click, so the layout swap must already be done when the
        // click returns.
        root.findViewById(R.id.tv_start_check).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.content_layout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.start_layout).getVisibility());
    }
}
