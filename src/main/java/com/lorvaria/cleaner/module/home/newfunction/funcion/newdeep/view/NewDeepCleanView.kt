/*
 * Holds references to the hosting page and a junk list with its adapter, and shows itself on
 * request. Call init before anything reads activity, lifecycleOwner or storeOwner, which stay null
 * until then. startLoading makes the view visible and then runs the given callback in the same
 * call. showLoadingCallback returns a callback that does nothing, so passing its result to
 * startLoading only shows the view.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newdeep.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * 工具箱里的深度加速入口。init 记下所在页面，供加载与广告回调使用。
 */
class NewDeepCleanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    var activity: Activity? = null
    var lifecycleOwner: LifecycleOwner? = null
    var storeOwner: ViewModelStoreOwner? = null
    /** The junk groups the deep clean found (NewDeepCleanObserver) and their list's adapter. */
    val junkList = ArrayList<Any>()
    var junkAdapter: RecyclerView.Adapter<*>? = null

    /**
     * Each call replaces all three references. Nothing here clears them, so they are kept for as
     * long as the view is.
     */
    fun init(activity: Activity, lifecycleOwner: LifecycleOwner, storeOwner: ViewModelStoreOwner) {
        this.activity = activity
        this.lifecycleOwner = lifecycleOwner
        this.storeOwner = storeOwner
    }

    /** Shows this view's loading state, then runs [onShown]. */
    fun startLoading(onShown: () -> Unit) {
        // Visibility is set before the callback runs, so the callback already sees the view as
        // VISIBLE.
        visibility = VISIBLE
        onShown()
    }

    /** What runs once [view]'s loading shows: nothing more for this view. */
    fun showLoadingCallback(view: NewDeepCleanView): () -> Unit = {}
}
