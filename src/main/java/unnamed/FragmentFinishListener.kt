/*
 * Finishes the activity that hosts the fragment; does nothing if the fragment is detached.
 */
package unnamed

import android.view.View
import com.noah.filemanager.fragment.DocumentFragment

class FragmentFinishListener(@JvmField val fragment: DocumentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.finish()
    }

}
