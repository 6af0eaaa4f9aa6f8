/*
 * Supplies PlatformRandom as the Random that PlatformSupport creates.
 */
package unnamed

import kotlin.random.Random

open class DefaultRandomSource : PlatformSupport() {
    override fun createRandom(): Random = PlatformRandom()
}
