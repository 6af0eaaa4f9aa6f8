/*
 * Adapter that binds ZFileBean rows to list items. Each row shows a folder icon or a type-based
 * file icon, the date and size, and, for files, an optional checkbox. Checked state lives on each
 * bean, so selectedList is computed by filtering datas rather than tracked separately. Clicks and
 * long clicks go to the itemClick and itemLongClick lambdas that the hosting screen sets.
 */
package com.zp.z_file.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zp.z_file.R
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.util.ZFileUtil
import unnamed.FileManagerHelper
import java.io.File

/** 文件列表适配器：文件夹、文件、可选中 */
class ZFileListAdapter(private val showBox: Boolean) : RecyclerView.Adapter<ZFileListAdapter.Holder>() {

    val datas = ArrayList<ZFileBean>()
    var itemClick: ((View, Int, ZFileBean) -> Unit)? = null
    var itemLongClick: ((View, Int, ZFileBean) -> Boolean)? = null

    /** 选中的文件 */
    val selectedList: ArrayList<ZFileBean> get() = ArrayList(datas.filter { it.isChecked })

    /** 多选状态；退出时清空选择 */
    fun setManage(manage: Boolean) {
        // Entering manage mode changes nothing here. Only leaving it unchecks every bean and
        // redraws all rows.
        if (manage) return
        datas.forEach { it.isChecked = false }
        notifyDataSetChanged()
    }

    fun setDatas(list: List<ZFileBean>?) {
        datas.clear()
        if (list != null) datas.addAll(list)
        notifyDataSetChanged()
    }

    fun setNewData(list: List<ZFileBean>?) = setDatas(list)

    fun remove(position: Int) {
        // Out-of-range positions are ignored instead of throwing, for example the -1 that indexOf
        // returns for a missing bean.
        if (position in datas.indices) {
            datas.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val pic: ImageView = view.findViewById(R.id.zfile_list_item_pic)
        val name: TextView = view.findViewById(R.id.zfile_list_item_name)
        val info: TextView = view.findViewById(R.id.zfile_list_item_info)
        val box: CheckBox = view.findViewById(R.id.zfile_list_item_box)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.zfile_item_list, parent, false))

    override fun getItemCount() = datas.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = datas[position]
        holder.name.text = bean.fileName
        holder.info.text = if (bean.isFile) "${bean.date}  ${bean.size}" else bean.date
        if (!bean.isFile) {
            holder.pic.setImageResource(R.drawable.ic_zfile_folder)
        } else {
            setIcon(holder.pic, bean.filePath)
        }
        holder.box.visibility = if (showBox && bean.isFile) View.VISIBLE else View.GONE
        // The old listener is cleared before isChecked is set. A recycled holder's listener still
        // points at its previous bean and would copy this bean's state onto it.
        holder.box.setOnCheckedChangeListener(null)
        holder.box.isChecked = bean.isChecked
        holder.box.setOnCheckedChangeListener { _, checked -> bean.isChecked = checked }
        // adapterPosition is read at click time, so it reflects removals made after binding. The
        // bean itself is the one captured by this bind.
        holder.itemView.setOnClickListener { itemClick?.invoke(it, holder.adapterPosition, bean) }
        // With no long-click handler set, the event is reported as not consumed.
        holder.itemView.setOnLongClickListener { itemLongClick?.invoke(it, holder.adapterPosition, bean) ?: false }
    }

    companion object {
        /** 按类型设置图标，图片与视频交给配置的图片加载器 */
        @JvmStatic
        fun setIcon(pic: ImageView, path: String) {
            val res = when (ZFileUtil.getFileType(path)) {
                "jpg", "png", "jpeg", "gif", "webp", "mp4", "3gp" -> {
                    // Images and videos go to the configured image loader when one can be
                    // obtained. An exception while fetching the loader counts as no loader, and
                    // the generic icon is used instead.
                    val loader = runCatching { FileManagerHelper.Holder.instance.getImageLoadListener() }.getOrNull()
                    if (loader != null) { loader.loadImage(pic, File(path)); return }
                    R.drawable.ic_zfile_other
                }
                "mp3", "aac", "flac", "m4a", "wav", "amr" -> R.drawable.ic_zfile_audio
                "txt", "json", "xml" -> R.drawable.ic_zfile_txt
                "pdf" -> R.drawable.ic_zfile_pdf
                "doc", "docx" -> R.drawable.ic_zfile_word
                "xls", "xlsx" -> R.drawable.ic_zfile_excel
                "ppt", "pptx" -> R.drawable.ic_zfile_ppt
                "zip", "rar" -> R.drawable.ic_zfile_zip
                else -> R.drawable.ic_zfile_other
            }
            pic.setImageResource(res)
        }
    }
}
