/*
 * Empty class marked deprecated, with no members or behavior.
 */
package unnamed

@Deprecated("Deprecated")
class DeprecatedPlaceholder
