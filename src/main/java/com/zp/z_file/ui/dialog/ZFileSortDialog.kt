/*
 * Lets the user pick a sort key and an order with two radio groups, starting from the
 * "sortSelectId" and "sequenceSelectId" arguments. The two fields follow the checked buttons
 * through the change listeners. The confirm button's listener is given this dialog.
 */
package com.zp.z_file.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.zp.z_file.R
import com.zp.z_file.common.ZFileManageDialog
import com.zp.z_file.content.ZFileConfiguration
import unnamed.SortDialogDismissListener
import unnamed.ZFileSortClickListener

/** 排序方式选择；sortSelectId 排序依据，sequenceSelectId 升降序，onSortConfirm 确认回调 */
class ZFileSortDialog : ZFileManageDialog() {

    var onSortConfirm: ((Int, Int) -> Unit)? = null
    var sortSelectId = ZFileConfiguration.BY_DEFAULT
    var sequenceSelectId = ZFileConfiguration.ASC

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.zfile_dialog_sort, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getInt uses the current value as its default, so BY_DEFAULT and ASC stay when a key, or
        // the whole arguments bundle, is missing.
        sortSelectId = arguments?.getInt("sortSelectId", sortSelectId) ?: sortSelectId
        sequenceSelectId = arguments?.getInt("sequenceSelectId", sequenceSelectId) ?: sequenceSelectId
        val sortGroup = view.findViewById<RadioGroup>(R.id.zfile_sort_group)
        val sequenceGroup = view.findViewById<RadioGroup>(R.id.zfile_sequence_group)
        // Any value other than the three known keys checks the default button, so an unknown
        // stored id shows as the default.
        sortGroup.check(when (sortSelectId) {
            ZFileConfiguration.BY_NAME -> R.id.zfile_sort_by_name
            ZFileConfiguration.BY_SIZE -> R.id.zfile_sort_by_size
            ZFileConfiguration.BY_DATE -> R.id.zfile_sort_by_date
            else -> R.id.zfile_sort_by_default
        })
        // Only DESC checks the descending button; every other value shows ascending.
        sequenceGroup.check(if (sequenceSelectId == ZFileConfiguration.DESC) R.id.zfile_sequence_desc else R.id.zfile_sequence_asc)
        // The listeners are attached after the first checks. A later change maps the button back
        // to its id, and any unknown button becomes BY_DEFAULT.
        sortGroup.setOnCheckedChangeListener { _, id ->
            sortSelectId = when (id) {
                R.id.zfile_sort_by_name -> ZFileConfiguration.BY_NAME
                R.id.zfile_sort_by_size -> ZFileConfiguration.BY_SIZE
                R.id.zfile_sort_by_date -> ZFileConfiguration.BY_DATE
                else -> ZFileConfiguration.BY_DEFAULT
            }
        }
        sequenceGroup.setOnCheckedChangeListener { _, id ->
            sequenceSelectId = if (id == R.id.zfile_sequence_desc) ZFileConfiguration.DESC else ZFileConfiguration.ASC
        }
        view.findViewById<View>(R.id.zfile_dialog_sort_down).setOnClickListener(ZFileSortClickListener(this))
        view.findViewById<View>(R.id.zfile_dialog_sort_cancel).setOnClickListener(SortDialogDismissListener(this))
    }
}
