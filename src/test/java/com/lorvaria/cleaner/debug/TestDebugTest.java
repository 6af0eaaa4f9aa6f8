package com.lorvaria.cleaner.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The hidden debug page shows the environment (channel, review state, device id, version) once the password is given. */
@RunWith(RobolectricTestRunner.class)
public class TestDebugTest {

    @Test
    public void passwordShowsEnvironment() throws Exception {
        TestDebugActivity debug = Robolectric.buildActivity(TestDebugActivity.class).setup().get();
        TextView info = debug.findViewById(R.id.tv_test);
        ((EditText) debug.findViewById(R.id.edt_password)).setText("wrong");
        debug.findViewById(R.id.btn_confirm_password).performClick();
        assertEquals(View.GONE, info.getVisibility());

        ((EditText) debug.findViewById(R.id.edt_password)).setText("YOUR_DEBUG_PASSWORD");
        debug.findViewById(R.id.btn_confirm_password).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, info.getVisibility());
        String text = info.getText().toString();
        String version = debug.getPackageManager().getPackageInfo(debug.getPackageName(), 0).versionName;
        assertTrue(text, text.startsWith("\n当前服务环境：正式域名服务器\n当前apk渠道："));
        assertTrue(text, text.contains("\n审核状态：false\n当前设备号："));
        assertTrue(text, text.endsWith("\n当前版本号：" + version));

        // a second confirm reads the device id again, also when the system gave none the first time
        debug.findViewById(R.id.btn_confirm_password).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(info.getText().toString().contains("\n当前设备号："));
    }
}
