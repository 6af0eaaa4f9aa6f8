package unnamed

/**
 * Implements DataFlow over Int values without adding any members.
 */
class IntegerFlowHolder : DataFlow<Int>
