package unnamed

/** The name some pieces give kotlin.Unit as a function's result type. */
typealias VoidResult = Unit
