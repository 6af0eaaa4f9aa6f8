/*
 * Contract for objects exposing a read-only title string and summary string.
 */
package unnamed

interface TitledContent {
    val title: String
    val summary: String
}
