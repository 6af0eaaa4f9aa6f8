/*
 * Holds one result page list row; as a data class, it compares by all five fields.
 */
package unnamed

data class ResultPageRvItem(val icon: Int, val title: String, val desc: String, val bt: String, val aroutPath: String) {
}
