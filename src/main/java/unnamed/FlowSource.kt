/*
 * ClauseRegistrar implementation with no state and no members.
 */
package unnamed

class FlowSource : ClauseRegistrar {

}
