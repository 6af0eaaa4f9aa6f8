package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

/**
 * A binary min-heap of [IndexedNode] elements. Each element keeps its current position in [IndexedNode.index].
 */
@InternalCoroutinesApi
class MinHeap<T> where T: IndexedNode, T: Comparable<T> {
    @JvmField
    var items: Array<T?>? = null

    /**
     * The current size of the heap.
     */
    @JvmField
    @Volatile
    var _size = 0

    /**
     * Returns the minimal element.
     */
    @PublishedApi
    internal val next: T?
        get() = items?.get(0)

    /**
     * Swaps the elements at the given [i] and [j] positions.
     */
    fun swap(i: Int, j: Int) {
        val array = items!!
        val i_elem = array[j]!!
        val j_elem = array[i]!!
        array[i] = i_elem
        array[j] = j_elem
        i_elem.index = i
        j_elem.index = j
    }

    /**
     * Moves the given element up in the heap.
     */
    fun siftUp(index: Int) {
        var index = index
        while (index > 0) {
            val array = items!!
            val pi = (index - 1) / 2
            if (array[pi]!! <= array[index]!!) {
                break
            }
            swap(index, pi)
            index = pi
        }
    }

    /**
     * Removes the element at the given [index] from the heap.
     */
    @PublishedApi
    internal fun removeAt(index: Int): T {
        val array = items!!
        --_size
        if (index < _size) {
            swap(index, _size)
            val pi = (index - 1) / 2
            if (index > 0 && array[index]!! < array[pi]!!) {
                swap(index, pi)
                siftUp(pi)
            } else {
                var i = index
                while (true) {
                    val leftChild = i * 2 + 1
                    if (leftChild >= _size) {
                        break
                    }
                    val rightChild = leftChild + 1
                    val ci = if (rightChild < _size && array[rightChild]!! < array[leftChild]!!) {
                        rightChild
                    } else {
                        leftChild
                    }
                    if (array[i]!! <= array[ci]!!) {
                        break
                    }
                    swap(i, ci)
                    i = ci
                }
            }
        }
        val result = array[_size]!!
        result.heap = null
        result.index = -1
        array[_size] = null
        return result
    }

    /**
     * Appends the given [task] to the heap.
     */
    @PublishedApi
    internal fun add(task: T) {
        val node = task as TaskScheduler.DelayedTask
        node.heap = this
        var array = items
        if (array == null) {
            array = arrayOfNulls<IndexedNode>(4) as Array<T?>
            items = array
        } else if (_size >= array.size) {
            val newArray = array.copyOf(_size * 2)
            array = newArray
            items = newArray
        }
        val i = _size
        _size = i + 1
        array[i] = task
        node.index = i
        siftUp(i)
    }
}
