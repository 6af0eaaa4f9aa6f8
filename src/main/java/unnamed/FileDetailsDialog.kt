/*
 * Details dialog that inflates dialog_details, makes its close icon dismiss the dialog, and fills
 * the name, time, info and address fields when setDetails is called after construction.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.noah.filemanager.R

class FileDetailsDialog(context: Context) : BaseDialog2(context) {

    init {

        setContentView(R.layout.dialog_details)

        // findViewById may return null, so the dismiss listener is attached only when the icon
        // exists.
        val tvClose = findViewById<ImageView>(R.id.iv_close)
        tvClose?.let {
            it.setOnClickListener(FileDetailsDismissListener(this))
        }

    }

    /**
     * Each null or empty argument leaves that field's layout text in place, so callers can set
     * only some fields.
     */
    fun setDetails(name: String?, date: String?, info: String?, tips: String?){
        if (name.isNullOrEmpty().not()){
            findViewById<TextView>(R.id.tv_file_name).text = name
        }
        if (date.isNullOrEmpty().not()){
            findViewById<TextView>(R.id.tv_file_time).text = date
        }
        if (info.isNullOrEmpty().not()){
            findViewById<TextView>(R.id.tv_file_info).text = info
        }
        if (tips.isNullOrEmpty().not()){
            findViewById<TextView>(R.id.tv_address).text = tips
        }


    }

}
