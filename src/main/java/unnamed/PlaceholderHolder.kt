package unnamed

internal object PlaceholderHolder {
    init {
        // The decoded values are not kept.
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
    }
}
