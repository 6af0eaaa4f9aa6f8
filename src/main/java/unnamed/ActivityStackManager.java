/*
 * One shared instance. inForeground is static, so it is read without the instance. activityStack
 * is not created here, so it stays null until something assigns it.
 */
package unnamed;

import android.app.Activity;

import java.util.Stack;

/**
 * The app's own activities in the order they were created, and whether the app is in front.
 */
public class ActivityStackManager {
    private static final ActivityStackManager instance = new ActivityStackManager();

    public static boolean inForeground = false;

    public Stack<Activity> activityStack;

    public static ActivityStackManager getInstance() {
        return instance;
    }
}
