/*
 * Single-method callback that receives one result of any type, possibly null.
 */
package unnamed

interface ValueCallback2 {
    fun onResult(value: Any?)
}
