/*
 * Adapts a Kotlin lambda to a LiveData Observer, passing each value straight through.
 */
package unnamed

import androidx.lifecycle.Observer

class LiveObserverAdapter<T>(private val listener: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        listener(t)
    }
}
