/*
 * Process-wide singleton made on first access to holder and reached through several equivalent
 * companion getters. Its constructor tries Utils.getApp() and initialises from it when that
 * succeeds. init runs once: it fills the lateinit fields and registers lifecycle callbacks that
 * track the front activity through a weak reference, so a finished activity is not kept alive.
 */
package com.lorvaria.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.Utils
import unnamed.AppConfig
import java.lang.ref.WeakReference

/**
 * Holds the application and the activity in front for code that has no context of its own.
 * The application class hands itself over once with [init]; until then the application the
 * process runs is taken. Callers read the fields directly (`appContext`, `context`,
 * `application`) or through the get-methods.
 */
class CommonApp private constructor() {

    /**
     * JvmName keeps the property getter from clashing on the JVM with the explicit
     * getApplication() below.
     */
    @get:JvmName("applicationValue")
    lateinit var application: Application

    @get:JvmName("appContextValue")
    lateinit var appContext: Context

    @get:JvmName("contextValue")
    lateinit var context: Context

    /**
     * A weak reference, so holding the front activity never stops it from being collected.
     */
    private var currentActivityRef: WeakReference<Activity>? = null

    init {
        // runCatching turns a failing Utils.getApp() into null; the fields then stay unset, and
        // reading them before init throws UninitializedPropertyAccessException.
        runCatching { Utils.getApp() }.getOrNull()?.let { init(it) }
    }

    /** The activity last resumed, or the application context when none is in front. */
    val currentActivity: Context
        get() = currentActivityRef?.get() ?: appContext

    val appConfig: AppConfig
        get() = AppConfig.getInstance()

    fun getApplication(): Application = application

    fun getAppContext(): Context = appContext

    fun getContext(): Context = context

    fun getApplicationContext(): Context = appContext

    fun requireAppContext(): Context = appContext

    fun init(app: Application) {
        // A second call is ignored, so the callbacks are registered only once.
        if (this::application.isInitialized) return
        application = app
        // The application itself is used if its context is null.
        appContext = app.applicationContext ?: app
        context = appContext
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Both creation and resume point at the newest activity; pause and stop leave the
                // reference as it is.
                currentActivityRef = WeakReference(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivityRef = WeakReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Cleared only when the destroyed activity is the one held, so destroying a
                // background activity keeps the front one.
                if (currentActivityRef?.get() === activity) currentActivityRef = null
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * The instance is made when holder is first touched, and JVM class initialisation makes that
     * happen once.
     */
    object holder {
        @JvmField
        val commonApp = CommonApp()
    }

    companion object {
        @JvmStatic
        fun getInstance(): CommonApp = holder.commonApp

        @JvmStatic
        fun instance(): CommonApp = holder.commonApp

        @JvmStatic
        fun get(): CommonApp = holder.commonApp

        fun getApplication(): CommonApp = holder.commonApp
    }
}
