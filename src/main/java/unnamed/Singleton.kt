package unnamed

/**
 * 单例对象
 *
 */
object Singleton
