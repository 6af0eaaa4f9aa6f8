/*
 * The two listeners share a body: each dismisses the dialog, then runs its block, so the block
 * always sees the dialog already closed. StringSearch fits a call that passes an extra mask onto
 * Kotlin's indexOf.
 */
package unnamed

import android.content.DialogInterface

/** 对话框确认按钮：关闭对话框后执行 block */
class DialogPositiveListener(private val block: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        block()
    }
}

/** 对话框取消按钮：关闭对话框后执行 block */
class DialogNegativeListener(private val block: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        block()
    }
}

/** 字符串查找：sub 在 text 中从 start 起第一次出现的位置，没有时为 -1（mask 为调用处省略参数的标记） */
object StringSearch {
    /**
     * Example: findIndex("abcabc", "C", 3, true, 0) gives 5, and with ignoreCase false it gives
     * -1.
     */
    @JvmStatic
    fun findIndex(text: CharSequence, sub: String, start: Int, ignoreCase: Boolean, mask: Int): Int =
        text.indexOf(sub, start, ignoreCase)
}
