package unnamed

/**
 * Implements DataFlow over nullable Any values without adding any members.
 */
class FlowHolder : DataFlow<Any?>
