/*
 * Declares an open, empty subclass of BaseHolder that adds nothing and can be extended.
 */
package unnamed

open class DefaultHolder : BaseHolder() {
}
