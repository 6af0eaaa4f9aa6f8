/*
 * Holds one mutable timeout flag, false until a caller sets it.
 */
package unnamed;

/**
 * State of a loader's ad channel: whether its request timed out.
 */
public class ChannelState {
    public boolean timeout;
}
