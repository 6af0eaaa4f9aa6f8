/*
 * Full-screen preview of the image at picFilePath. It uses the configured image loader when one is
 * available. If fetching the loader throws or yields null, it falls back to setImageURI with a
 * file URI. Tapping the image is handled by PicActivityBackListener.
 */
package com.zp.z_file.ui

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.zp.z_file.R
import unnamed.FileManagerHelper
import unnamed.PicActivityBackListener
import java.io.File

/** 图片预览，路径来自 "picFilePath" */
class ZFilePicActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zfile_activity_pic)
        val pic = findViewById<ImageView>(R.id.zfile_pic_show)
        val path = intent.getStringExtra("picFilePath") ?: ""
        val loader = runCatching { FileManagerHelper.Holder.instance.getImageLoadListener() }.getOrNull()
        if (loader != null) loader.loadImage(pic, File(path)) else pic.setImageURI(android.net.Uri.fromFile(File(path)))
        pic.setOnClickListener(PicActivityBackListener(this))
    }
}
