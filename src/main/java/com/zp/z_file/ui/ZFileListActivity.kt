package com.zp.z_file.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zp.z_file.R

/** 文件夹浏览界面，内容由 ZFileListFragment 显示；起始目录来自 "fileStartPath" */
class ZFileListActivity : AppCompatActivity() {

    /** 是否已去系统设置申请“所有文件访问” */
    var callSystemFilePermission = false

    private val fragment: ZFileListFragment?
        get() = supportFragmentManager.findFragmentById(R.id.zfile_list_container) as? ZFileListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zfile_activity_list)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.zfile_list_container, ZFileListFragment.newInstance(intent.getStringExtra("fileStartPath")))
                .commitNow()
        }
    }

    /** 重新申请权限并读取（ZFileListClickListener） */
    fun o0ooo0Oo() {
        fragment?.ooOOooOo()
    }

    override fun onBackPressed() {
        if (fragment?.onBackPressed() != true) super.onBackPressed()
    }
}
