/*
 * One static function that passes its string to StringDecoder.decode and returns that result.
 */
package unnamed

/** 字符串隐藏工具：与 StringDecoder 相同，原样返回 */
object vg {
    @JvmStatic
    fun oo0o000O(s: String): String = StringDecoder.decode(s)
}
