/*
 * Forwards each click to the fragment's handleClick, whichever view was clicked.
 */
package unnamed

import android.view.View
import com.xmiles.toolmodularui.ModularFragment

class ModularFragmentClickListener(val fragment: ModularFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.handleClick()
    }
}
