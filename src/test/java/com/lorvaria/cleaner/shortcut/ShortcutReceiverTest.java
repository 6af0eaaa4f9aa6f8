/*
 * Sends a broadcast aimed directly at ShortcutReceiver and checks that the boolean it stores in
 * MmkvStore2 turns from false to true. The key is built with StringDecoder.decode so it matches
 * the receiver's write.
 */
package com.lorvaria.cleaner.shortcut;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.lorvaria.cleaner.widget.shortcut.desktop.ShortcutReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MmkvStore2;
import unnamed.StringDecoder;

/**
 * The pin-shortcut callback broadcast reaches ShortcutReceiver, which records that the desktop icon
 * was added (its MMKV key is a hidden string, read here the same way the receiver writes it).
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutReceiverTest {

    @Test
    public void pinCallbackRecordsDesktopIcon() {
        Application app = RuntimeEnvironment.getApplication();
        String key = StringDecoder.decode("");
        // Asserting false first shows the value is set by this broadcast.
        assertFalse(MmkvStore2.mmkv.decodeBool(key, false));

        app.sendBroadcast(new Intent(app, ShortcutReceiver.class));
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // check.
        ShadowLooper.idleMainLooper();

        assertTrue(MmkvStore2.mmkv.decodeBool(key, false));
    }
}
