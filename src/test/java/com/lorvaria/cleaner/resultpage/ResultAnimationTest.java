/*
 * Starts the result page with type 2 from a plain activity and takes the animation view and the
 * text view the page put in its container. It advances the clock two seconds so the snowflake spin
 * and the wait both end. It then checks that the text joins the description and content, and that
 * a tap hides the animation.
 */
package com.lorvaria.cleaner.resultpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;
import com.lorvaria.cleaner.view.cpu.CPUResultAnimView;
import com.lorvaria.cleaner.view.cpu.CPUResultTextAnimView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The result page plays the job's result animation: the CPU cooler's snowflake spins, and once both
 * the spin and the shown second are over the cooled degrees slide in; a tap on it closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultAnimationTest {

    @Test
    public void cpuCoolerResultShowsDegreesAfterItsAnimation() {
        Activity job = Robolectric.buildActivity(Activity.class).setup().get();
        // 已降温 and 5°C are the description and content; the expected text 已降温5°C is the two joined.
        NewResultPageActivity.startResultPage(2, "降温完成", "", "手机降温", "已降温", "5°C", job, true);
        Intent intent = shadowOf(job).getNextStartedActivity();
        NewResultPageActivity page = Robolectric.buildActivity(NewResultPageActivity.class, intent).setup().get();
        FrameLayout container = page.findViewById(R.id.result_anim_container);
        CPUResultAnimView anim = (CPUResultAnimView) container.getChildAt(0);
        CPUResultTextAnimView2 text = (CPUResultTextAnimView2) container.getChildAt(1);

        // Two seconds covers both the spin and the one-second wait, after which the degrees text
        // is set.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("已降温5°C", text.resultView.getText().toString());

        // The tap takes effect at once, so visibility is checked without advancing the looper.
        anim.performClick();
        assertEquals(View.GONE, anim.getVisibility());
    }
}
