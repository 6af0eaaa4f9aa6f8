/*
 * Declares a single-method contract: a unit of work that starts when run is called.
 */
package unnamed

interface Task {

    fun run()
}
