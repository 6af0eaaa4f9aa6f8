package unnamed

/**
 * Declares no members, so it adds nothing beyond what Callback provides.
 */
class NoOpCallback: Callback {
}
