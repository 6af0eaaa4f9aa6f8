/*
 * DocumentScanner.analysis runs on a worker thread and returns each type's file count and byte
 * total. show then builds one tappable row per type on the UI thread. Each row opens
 * MimeTypesActivity with all files of that type.
 */
package com.noah.filemanager.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.xm.ark.adcore.core.AdWorker
import com.noah.filemanager.R
import com.noah.filemanager.util.DocumentScanner
import unnamed.FileFormatter
import kotlin.concurrent.thread

/** 存储分析：各类型文件的个数与大小，点开为该类文件 */
class FileAnalysisActivity : AppCompatActivity() {

    /** 页面的广告（其广告位在代码中未给出，没有创建） */
    var adWorker: AdWorker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_analysis)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        thread {
            val result = DocumentScanner.analysis()
            runOnUiThread { show(result) }
        }
    }

    private fun show(result: Map<String, Pair<Int, Long>>) {
        // The result can arrive after the user has left, so a finishing activity skips the update.
        if (isFinishing) return
        val container = findViewById<LinearLayout>(R.id.ll_analysis)
        // Rows from an earlier call are removed so they aren't duplicated.
        container.removeAllViews()
        findViewById<TextView>(R.id.tv_total_size).text =
            "共" + FileFormatter.formatSize(result.values.sumOf { it.second })
        for ((type, value) in result) {
            val row = TextView(this)
            // setPadding takes pixels, not density-independent units.
            row.setPadding(32, 24, 32, 24)
            row.text = "$type    ${value.first}个    ${FileFormatter.formatSize(value.second)}"
            // The type serves as both the list type and its title, and no folder path is passed.
            row.setOnClickListener { MimeTypesActivity.launch(this, type, type, null) }
            container.addView(row)
        }
    }
}
