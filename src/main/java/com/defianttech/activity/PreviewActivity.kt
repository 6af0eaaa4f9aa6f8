/*
 * Displays one picture whose path and list position arrive as intent extras, and offers delete and
 * export. Delete and save run on worker threads through PreviewDeleteRunnable and SaveImageTask,
 * both built with this activity. The export button is disabled before either starts. Export goes
 * straight to refreshExportState in review mode or for VIP; otherwise it loads a reward ad whose
 * PreviewAdListener gets this activity. The vip LiveData drives VipInfoObserver.
 */
package com.defianttech.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.defianttech.diskdiggerpro.R
import com.defianttech.diskdiggerpro.views.ExportImageView
import com.lorvaria.base.bean.vip.AdTipType
import com.lorvaria.base.view.NewAdTipView
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import unnamed.AppPrefs
import unnamed.AppServiceProvider
import unnamed.PreviewAdListener
import unnamed.PreviewDeleteRunnable
import unnamed.PreviewVipInfoHider
import unnamed.SaveImageTask
import unnamed.ThreadHelper
import unnamed.VipInfoObserver

/** Shows one found picture; exports a compressed copy to the pictures (reward ad first unless VIP) or deletes it. */
class PreviewActivity : AppCompatActivity() {

    /**
     * Holds only the info text, looked up from the decor view after setContentView has run.
     */
    class Binding(root: View) {
        val tvShowInfo: TextView = root.findViewById(R.id.tv_show_info)
    }

    lateinit var binding: Binding
    var filePath: String = ""
    val imagePath: String get() = filePath
    var position = 0
    var adWorker: AdWorker? = null
    var adWorker2: AdWorker? = null
    var adTipView: NewAdTipView? = null
    private val vip = MutableLiveData<Boolean>()

    /**
     * Nothing is cached; each call does a fresh findViewById.
     */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_layout)
        binding = Binding(window.decorView)
        filePath = intent.getStringExtra("filePath") ?: ""
        // The recovery list reads the same "position" key from the result to drop the row; it
        // defaults to 0.
        position = intent.getIntExtra("position", 0)
        Glide.with(this).load(filePath).into(findViewById<ImageView>(R.id.iv_preview))
        // The observer is attached before the flag is set and receives it once the page is
        // started.
        vip.observe(this, VipInfoObserver(this))
        vip.value = AppServiceProvider.getInstance().appService.isVip()
        findViewById<View>(R.id.iv_close_vip).setOnClickListener(PreviewVipInfoHider(this))
        findViewById<View>(R.id.tv_delete).setOnClickListener {
            // The button is disabled before the delete starts, so it cannot trigger an export
            // meanwhile.
            findViewById<ExportImageView>(R.id.export_image_view).setIsEnable(false)
            ThreadHelper.execute(PreviewDeleteRunnable(this))
        }
        findViewById<View>(R.id.export_image_view).setOnClickListener {
            // Comparing to true treats a flag that was never set as not VIP.
            if (AppPrefs.isReviewMode(this) || vip.value == true) {
                refreshExportState()
            } else {
                adTipView = NewAdTipView(this, AdTipType.ExportImg)
                // Each tap builds a new AdWorker and replaces the reference to the previous one.
                adWorker = AdWorker(this, SceneAdRequest("20005"), AdWorkerParams(), PreviewAdListener(this))
                adWorker?.restartLoad()
                adWorker?.trackMGet()
            }
        }
    }

    /** The export is let through (ad watched, or none needed): a compressed copy goes to the pictures. */
    fun refreshExportState() {
        // The button is disabled before the save starts, so repeated taps do not queue more saves.
        findViewById<ExportImageView>(R.id.export_image_view).setIsEnable(false)
        ThreadHelper.execute(SaveImageTask(this))
    }

    companion object {
        @JvmField
        var pageIndex = 0
    }
}
