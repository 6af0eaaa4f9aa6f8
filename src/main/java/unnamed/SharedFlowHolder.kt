package unnamed

/**
 * Implements FlowReceiver over nullable Any values without adding any members.
 */
class SharedFlowHolder : FlowReceiver<Any?>
