/*
 * Combines sender and receiver into one channel type, whose defaultBuffer comes from a system
 * property with default 64.
 */
package unnamed

public interface ChannelConfig<E> : ChannelSender<E>, ChannelReceiver<E> {
    public companion object Defaults {
        @JvmField
        public val defaultBuffer: Int = systemProp("kotlinx.coroutines.channels.defaultBuffer",
                64, 1, Int.MAX_VALUE - 1
        )
    }
}
