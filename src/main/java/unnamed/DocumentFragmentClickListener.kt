/*
 * On each click, builds a fresh initView callback bound to the fragment and runs it with a
 * HostScope that wraps that same fragment.
 */
package unnamed

import android.view.View
import com.noah.filemanager.fragment.DocumentFragment
import com.noah.filemanager.fragment.`DocumentFragment$initView$2$1`

/** DocumentFragment 点击监听：以 fragment 构造作用域并执行 initView 中的回调 */
class DocumentFragmentClickListener(
    val fragment: DocumentFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val block = `DocumentFragment$initView$2$1`(fragment)
        block.invoke(HostScope(fragment))
    }
}
