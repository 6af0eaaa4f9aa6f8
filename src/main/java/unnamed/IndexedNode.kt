/*
 * Node contract with a mutable integer index and a nullable link to a MinHeap.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
internal interface IndexedNode {
    var index: Int
    var next: MinHeap<*>?
}
