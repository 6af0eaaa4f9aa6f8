/*
 * One instance is built eagerly. Its context is taken from Utils.getApp once, when the class is
 * first loaded, and never changes.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Holds the application context for code that runs outside a page. */
public final class ContextHolder {
    public static final ContextHolder instance = new ContextHolder();

    public final Context context = Utils.getApp();

    private ContextHolder() {
    }
}
