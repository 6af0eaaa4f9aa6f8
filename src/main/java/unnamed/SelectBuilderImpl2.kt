/*
 * Implements SelectBuilderContract and declares no members of its own.
 */
package unnamed

class SelectBuilderImpl2 : SelectBuilderContract
