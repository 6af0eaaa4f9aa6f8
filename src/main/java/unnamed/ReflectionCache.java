/*
 * Looks up, once when the class loads, two Activity methods (one taking an int, one taking a
 * boolean), a WindowManager.LayoutParams field and a static int on View, and keeps the last three
 * in static fields.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionCache {
    public static Field layoutParamsField;
    public static Method activityMethod;
    public static int viewFlagValue;

    static {
        try {
            Class<Activity> cls = Activity.class;
            // Only the lookup is done here and the Method is not kept, so it has no lasting
            // effect.
            cls.getMethod(StringDecryptor.decrypt(""), Integer.TYPE);
        } catch (NoSuchMethodException e) {
            // A failed lookup is only printed, and the matching static stays null (or 0 for
            // viewFlagValue), so callers must check before use.
            e.printStackTrace();
        }
        try {
            Class<Activity> cls2 = Activity.class;
            activityMethod = cls2.getMethod(StringDecryptor.decrypt(""), Boolean.TYPE);
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
        }
        try {
            Class<WindowManager.LayoutParams> cls3 = WindowManager.LayoutParams.class;
            layoutParamsField = cls3.getField(StringDecryptor.decrypt(""));
        } catch (NoSuchFieldException e3) {
            e3.printStackTrace();
        }
        try {
            Class<View> cls4 = View.class;
            // getInt(null) reads a static field, so no View instance is needed.
            viewFlagValue = cls4.getField(StringDecryptor.decrypt("")).getInt((Object) null);
        } catch (NoSuchFieldException e4) {
            e4.printStackTrace();
        } catch (IllegalAccessException e5) {
            e5.printStackTrace();
        }
    }
}
