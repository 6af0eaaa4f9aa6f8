package unnamed

/** A part of the phone the CPU cooler lists, by name. */
data class PostPhonePartDTO(val name: String)
