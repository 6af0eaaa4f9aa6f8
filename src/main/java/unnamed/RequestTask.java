/*
 * Links a request to its owner, whose WorkerUtils handler receives the parsed answer. The owner
 * reference is fixed at construction.
 */
package unnamed;

/**
 * A request whose answer ResponseHandler hands to its owner's worker: the parsed param JSON goes to
 * the owner's WorkerUtils handler as message 102.
 */
public class RequestTask {
    public final Owner owner;

    public RequestTask(Owner owner) {
        this.owner = owner;
    }

    /** The side that sent the request and handles its answer. */
    public static class Owner {
        public WorkerUtils workerUtils;
    }
}
