/*
 * Implements SelectTarget and declares no members of its own.
 */
package unnamed

class SelectRegistrar : SelectTarget
