/*
 * Checks that the storage row's state text reads not granted at first. After the storage write
 * permission is granted and the page is paused and resumed, the row must read granted.
 */
package com.lorvaria.cleaner.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.permission.activity.PermissionListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The permission list shows each permission's state, and follows a grant when the page comes back. */
@RunWith(RobolectricTestRunner.class)
public class PermissionListTest {

    /**
     * Lays the list out on every call so row 0, the storage row, exists and reflects any rebind;
     * it then returns that row's state text.
     */
    private static String storageState(PermissionListActivity page) {
        RecyclerView list = page.findViewById(R.id.rv_permission);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_permission_state)).getText().toString();
    }

    @Test
    public void storageRowFollowsTheGrant() {
        ActivityController<PermissionListActivity> controller = Robolectric.buildActivity(PermissionListActivity.class).setup();
        PermissionListActivity page = controller.get();
        assertEquals(page.getString(R.string.permission_not_granted), storageState(page));

        // Granting through the shadow application changes what permission checks return, with no
        // dialog involved.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Pause then resume plays the return to the page; the row is expected to update on this
        // resume, not at grant time.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(page.getString(R.string.permission_granted), storageState(page));
        // Ends the activity's lifecycle once the checks are done.
        controller.pause().stop().destroy();
    }
}
