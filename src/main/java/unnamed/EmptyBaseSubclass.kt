/*
 * An open subclass of DefaultHolder that adds no members of its own.
 */
package unnamed

open class EmptyBaseSubclass : DefaultHolder()
