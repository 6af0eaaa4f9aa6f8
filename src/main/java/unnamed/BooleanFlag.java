package unnamed;

/** An event carrying one flag, posted on the EventBus. */
public class BooleanFlag {
    public final boolean value;

    public BooleanFlag(boolean value) {
        this.value = value;
    }
}
