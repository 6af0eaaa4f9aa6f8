package unnamed;

/** The worker whose tasks SafeRunnable wraps. */
public class ComputationalWorker {
}
