package com.xm.ark.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.xm.ark.support.R;
import com.xm.ark.support.functions.widget.DemoWidgetViewController;
import com.xm.ark.support.functions.widget.NewAppWidget;
import com.xm.ark.support.functions.widget.WidgetApi;
import com.xm.ark.support.functions.widget.WidgetGuideDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * SDK J22: after WidgetApi.prepare the placed desktop widget shows the generator's views, and new
 * widget data shows on its next update.
 */
@RunWith(RobolectricTestRunner.class)
public class DesktopWidgetTest {

    @Test
    public void widgetShowsGeneratorViewsAndUpdates() {
        Application app = RuntimeEnvironment.getApplication();
        WidgetApi.prepare(app, DemoWidgetViewController.getGenerator(app));
        ShadowLooper.idleMainLooper();

        // the launcher has placed one widget and asks the provider to draw it
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = 7;
        widgets.bindAppWidgetId(id, new ComponentName(app, NewAppWidget.class));
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(app, NewAppWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id});
        new NewAppWidget().onReceive(app, update);
        ShadowLooper.idleMainLooper();
        View view = widgets.getViewFor(id);
        assertNotNull(view.findViewById(R.id.tv_title_1));

        DemoWidgetViewController.getWidgetUpdater(app).updateWidget(
                new DemoWidgetViewController.Builder().part1Title("Sunny").temp1("21°").build());
        new NewAppWidget().onReceive(app, update);
        view = widgets.getViewFor(id);
        assertEquals("Sunny", ((TextView) view.findViewById(R.id.tv_title_1)).getText().toString());
        assertEquals("21°", ((TextView) view.findViewById(R.id.tv_temp_1)).getText().toString());
    }

    /** The widget guide dialog, set not to close on taps outside it, stays open when its backdrop is tapped. */
    @Test
    public void guideDialogSetNotToCancelOutsideStaysOpen() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WidgetGuideDialog dialog = new WidgetGuideDialog();
        dialog.bean = new WidgetGuideDialog.DialogBean();
        dialog.setCancelOnTouchOutside(false);
        dialog.show(page.getSupportFragmentManager(), "guide");
        ShadowLooper.idleMainLooper();

        dialog.getView().findViewById(R.id.fl_dialog_root).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.getDialog() != null && dialog.getDialog().isShowing());
    }

    /** The widget guide dialog, showing when its page is recreated (a rotation), shows again on the new page. */
    @Test
    public void guideDialogSurvivesRecreation() {
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        WidgetGuideDialog.show(page.get().getSupportFragmentManager(), null, null);
        ShadowLooper.idleMainLooper();

        page.recreate();
        ShadowLooper.idleMainLooper();
        WidgetGuideDialog dialog = (WidgetGuideDialog) page.get().getSupportFragmentManager()
                .findFragmentByTag(WidgetGuideDialog.class.getSimpleName());
        assertTrue(dialog.getDialog() != null && dialog.getDialog().isShowing());
    }
}
