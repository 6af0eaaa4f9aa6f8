/*
 * Wrapper whose saveInt passes the key and value straight to MmkvStore.putInt.
 */
package unnamed

class SpTable(name: String) {
    //存储int
    fun saveInt(key: String?, value: Int) {
        MmkvStore.putInt(key, value)
    }
}
