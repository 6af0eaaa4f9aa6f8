/*
 * ViewFactory base that holds a TitledContent tag and a selected flag fixed at construction.
 */
package unnamed

abstract class TaggedItem(val tag: TitledContent, val selected: Boolean) : ViewFactory
