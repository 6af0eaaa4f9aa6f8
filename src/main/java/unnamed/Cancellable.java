package unnamed;

public interface Cancellable {
    /**
     * Cancels the resource.
     *
     * @throws Exception on error
     */
    void cancel() throws Exception;
}
