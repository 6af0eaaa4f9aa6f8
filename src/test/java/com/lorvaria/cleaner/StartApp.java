/*
 * Follows the app's start chain one activity at a time. Each started intent is mapped back to its
 * class, built and set up. Then the main looper's clock moves one second at a time until that
 * screen starts another activity. The run stops after 20 activities, after a screen that starts
 * nothing within 30 seconds of looper time, or at a class that cannot be loaded. The last screen
 * reached is read for visible text and drawn, with any showing dialog, into one bitmap.
 */
package com.lorvaria.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): does the host's part under Robolectric. The application named in the
 * manifest is created, the launcher activity is started, and every activity that the app starts in turn
 * is started too, running the main looper until the chain settles. Prints each activity and the text of
 * the last screen (with a dialog shown over it), and writes target/start.png. Not a test: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // The manifest's launcher intent; if there is none the loop never runs and the method
        // returns after printing the application.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity last = null;
        // The step cap stops screens that keep starting each other from looping forever.
        for (int step = 0; intent != null && step < 20; step++) {
            ComponentName component = intent.getComponent();
            Class<? extends Activity> type;
            try {
                // asSubclass throws if the named class is not an Activity, which fails the run.
                type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("started: " + component.getClassName() + " (not in the build yet)");
                break;
            }
            System.out.println("started: " + type.getName());
            // setup drives create, start, resume and visibility, so the screen's startup code has
            // run before the clock moves.
            last = Robolectric.buildActivity(type, intent).setup().get();
            intent = null;
            // let the screen's timers and posted work run, up to 30 s of clock, until it starts the next one
            for (int second = 0; second < 30 && intent == null; second++) {
                // Advances the paused main looper clock by one second and runs every message that
                // became due.
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                // getNextStartedActivity takes the intent off the shadow application's queue, so
                // each start is followed only once.
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        if (last == null) return;
        View root = last.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        // a dialog shown over the last screen (the privacy agreement, say) is part of what the user sees
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts; a dismissed one can still be ShadowDialog's
        // latest and is skipped.
        View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogRoot != null) collectText(dialogRoot, text);
        System.out.println("last screen: " + last.getClass().getName() + (last.isFinishing() ? " (finishing)" : ""));
        System.out.println("text shown: " + text.toString().trim());
        // A fixed phone-sized frame; the decor view is measured and laid out to it by hand, so the
        // picture has this size whatever the emulated display.
        int width = 1080, height = 2340;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialogRoot != null) {
            // The dialog gets 90% of the width, 972 px, and at most the full height; its own
            // measured height decides the rest.
            dialogRoot.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            dialogRoot.layout(0, 0, dialogRoot.getMeasuredWidth(), dialogRoot.getMeasuredHeight());
            // Centres the dialog: x = 1080/20 = 54 leaves 54 px on each side of 972, and y halves
            // the leftover height, so a 1000 px dialog starts at (2340 - 1000)/2 = 670.
            canvas.translate(width / 20f, (height - dialogRoot.getMeasuredHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        // A relative path resolved against the working directory; FileOutputStream throws if
        // target does not exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    /**
     * Depth-first, in child order, so the text comes out in the order the views are laid out in
     * the tree.
     */
    private static void collectText(View view, StringBuilder text) {
        // A view that is invisible or gone hides its whole subtree, so none of its children are
        // read either.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each non-empty text gets " | " after it; after the final trim, "OK" and "Cancel"
            // print as "OK | Cancel |".
            text.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), text);
        }
    }
}
