/*
 * Posts a number to the "lifecycle_callback" key on each activity lifecycle event: created 1,
 * started 2, resumed 3, paused 4, stopped 5 and destroyed 6; saving instance state posts nothing.
 * For CommonWebViewActivity it also styles the status bar on start and adds a JavaScript interface
 * on resume. On start it picks a mode number, from system settings keys above API 25 or from a
 * system properties file otherwise. Mode 5 gets extra reflection-based flag changes on top of the
 * common flags. isSet, propertiesMode, modeOf and closeAndClear serve only that mode choice.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import com.corpu.gtsdehyd.R
import com.lorvaria.cleaner.web.CustomWebInterface
import com.xm.ark.adcore.ad.view.ObservableWebView
import com.xm.ark.adcore.web.CommonWebViewActivity

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.util.Properties

/**
 * Keeps no state of its own, so each callback decides everything from the activity and global
 * settings.
 */
class StatusBarLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LiveDataBus.postInt("lifecycle_callback" , 1)
    }

    override fun onActivityDestroyed(activity: Activity) {
        LiveDataBus.postInt("lifecycle_callback" , 6)
    }

    override fun onActivityPaused(activity: Activity) {
        LiveDataBus.postInt("lifecycle_callback" , 4)
    }

    override fun onActivityResumed(activity: Activity) {
        // This runs on every resume. If no view with that id is found, only the lifecycle event is
        // posted.
        if (activity is CommonWebViewActivity) {
            val webView = activity.findViewById<ObservableWebView>(R.id.jjpmit)
            if (webView != null) {
                webView.addJavascriptInterface(CustomWebInterface(activity))
            }
        }
        LiveDataBus.postInt("lifecycle_callback" , 3)
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is CommonWebViewActivity) {
            // Fullscreen and translucent-status flags are cleared so the transparent color set at
            // the end is drawn.
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            val window = activity.window
            if (window != null) {
                val currentapiVersion = Build.VERSION.SDK_INT
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                val decorView = window.decorView
                // Content is laid out behind the status bar, with the light status bar style
                // requested.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

                // Pick the status bar mode from system settings, or from the system properties file on older versions
                var mode = 1
                // Above N_MR1 (API 25), the settings groups are checked in order A, B, C, D,
                // giving 3, 2, 5 and 6; if none is set, mode stays 1.
                if (currentapiVersion > Build.VERSION_CODES.N_MR1) {
                    if (isSet(StatusBarSettings.keyA1) || isSet(StatusBarSettings.keyA2) || isSet(StatusBarSettings.keyA3)) {
                        mode = 3
                    } else if (isSet(StatusBarSettings.keyB1) || isSet(StatusBarSettings.keyB2) || isSet(StatusBarSettings.keyB3)) {
                        mode = 2
                    } else if (!TextUtils.isEmpty(StatusBarSettings.getSetting(StatusBarSettings.keyC1, "")) && StatusBarSettings.getSetting(StatusBarSettings.keyC1,"").contains(StatusBarSettings.markerText)
                            || isSet(StatusBarSettings.keyC2) || isSet(StatusBarSettings.keyC3) || isSet(StatusBarSettings.keyC4)) {
                        // && binds tighter than ||. So mode 5 is chosen when keyC1 is non-empty
                        // and contains markerText, or when any of keyC2 to keyC4 is set.
                        mode = 5
                    } else if (isSet(StatusBarSettings.keyD1) || isSet(StatusBarSettings.keyD2) || isSet(StatusBarSettings.keyD3)) {
                        mode = 6
                    }
                } else {
                    mode = propertiesMode()
                }

                // Only mode 5 gets the extra steps; every other mode receives just the common
                // flags.
                if (mode == 5) {
                    val method = ReflectionCache.activityMethod
                    if (method != null) {
                        try {
                            // The cached method is called with true; failures are printed and
                            // styling continues.
                            method.invoke(activity, true)
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        } catch (e: InvocationTargetException) {
                            e.printStackTrace()
                        }

                    } else {
                        val activityWin = activity.window
                        // Below M, one int field of the window attributes is ORed into another,
                        // with both field names coming from StringDecoder.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            val attrs = activityWin.attributes
                            val sourceFieldName = StringDecoder.decode("")
                            var declaredField: Field
                            try {
                                declaredField = attrs.javaClass.getDeclaredField(sourceFieldName)
                                declaredField.setAccessible(true)
                                val sourceFlags = declaredField.getInt(attrs)
                                val targetFieldName = StringDecoder.decode("")
                                declaredField = attrs.javaClass.getDeclaredField(targetFieldName)
                                declaredField.setAccessible(true)
                                val oldflags = declaredField.getInt(attrs)
                                // For example, old 0b0100 and source 0b0001 give 0b0101, which is
                                // written; if the source bits are already set, nothing is written.
                                val newFlags = oldflags or sourceFlags
                                if (oldflags != newFlags) {
                                    declaredField.setInt(attrs, newFlags)
                                }
                            } catch (e: NoSuchFieldException) {
                                e.printStackTrace()
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            } catch (e: Throwable) {
                                // Any other failure is printed, so the window flags below are
                                // still applied.
                                e.printStackTrace()
                            }

                        } else {
                            val winDecorView = activityWin.decorView
                            if (winDecorView != null) {
                                val systemUiVisibility = winDecorView.systemUiVisibility
                                // The cached flag value is ORed into the decor visibility, which
                                // is reassigned only if a bit actually changed.
                                val visibility = systemUiVisibility or ReflectionCache.viewFlagValue
                                if (visibility != systemUiVisibility) {
                                    winDecorView.systemUiVisibility = visibility
                                }
                                val attrs = activityWin.attributes
                                val layoutFlagField = ReflectionCache.layoutParamsField
                                if (layoutFlagField != null) {
                                    try {
                                        // A non-zero value in the cached field is reset to 0, and
                                        // the attributes are reassigned so the window uses the
                                        // change.
                                        if (layoutFlagField.getInt(attrs) != 0) {
                                            layoutFlagField.set(attrs, 0)
                                            activityWin.attributes = attrs
                                        }
                                    } catch (e: IllegalAccessException) {
                                        e.printStackTrace()
                                    }

                                }
                            }
                        }
                    }

                }
                // Runs for every web activity, whatever the mode.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
            }
        }
        // Posted for every activity, web or not.
        LiveDataBus.postInt("lifecycle_callback" , 2)
    }

    override fun onActivityStopped(activity: Activity) {
        LiveDataBus.postInt("lifecycle_callback" , 5)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    private fun isSet(key: String): Boolean {
        // A missing setting reads as the empty default, so it counts as unset.
        return !TextUtils.isEmpty(StatusBarSettings.getSetting(key, ""))
    }

    /**
     * Returns 1 when the file cannot be read or parsed, or when no key matches. The finally closes
     * the stream and clears the properties on every path.
     */
    private fun propertiesMode(): Int {
        var `in`: FileInputStream? = null
        var prop: Properties? = null
        try {
            // The file is resolved under the system root directory, and its name comes from
            // StringDecoder.
            val propertyFile = File(Environment.getRootDirectory(), StringDecoder.decode(""))
            `in` = FileInputStream(propertyFile)
            prop = Properties()
            prop.load(`in`)
            var result = modeOf(prop)
            if (result == null) {
                result = 1
            }
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return 1
        } finally {
            closeAndClear(`in`, prop)
        }

    }

    /**
     * The priority here is B, C, A, D, not A, B, C, D as on the settings path. So a file holding
     * both A and B keys gives 2 here, where the settings path would give 3. Returns null when no
     * key is present.
     */
    private fun modeOf(prop: Properties): Int? {
        if (prop.getProperty(StatusBarSettings.keyB1) != null
                || prop.getProperty(StatusBarSettings.keyB2) != null
                || prop.getProperty(StatusBarSettings.keyB3) != null
                ) {
            return 2
        } else if (prop.getProperty(StatusBarSettings.keyC1) != null && prop.getProperty(StatusBarSettings.keyC1).contains(StatusBarSettings.markerText)
                || prop.getProperty(StatusBarSettings.keyC2) != null
                || prop.getProperty(StatusBarSettings.keyC3) != null
                || prop.getProperty(StatusBarSettings.keyC4) != null) {
            return 5
        } else if (prop.getProperty(StatusBarSettings.keyA1) != null
                || prop.getProperty(StatusBarSettings.keyA2) != null
                || prop.getProperty(StatusBarSettings.keyA3) != null
                ) {
            return 3
        } else if (prop.getProperty(StatusBarSettings.keyD1) != null
                || prop.getProperty(StatusBarSettings.keyD2) != null) {
            return 6
        } else if (prop.getProperty(StatusBarSettings.keyD3) != null) {
            return 6
        }
        return null
    }

    /**
     * Both arguments may be null. If close throws an IOException, clear is skipped, because both
     * calls share one try block.
     */
    private fun closeAndClear(f: FileInputStream?, prop: Properties?) {
        try {
            if (f != null) {
                f.close()
            }
            if (prop != null) {
                prop.clear()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

}
