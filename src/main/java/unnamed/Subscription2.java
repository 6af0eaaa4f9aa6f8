package unnamed;

public interface Subscription2 {


    /**
     * Request more items
     *
     * @param n number of items
     */
    void request(long n);


    /**
     * Stop receiving items
     */
    void cancel();
}
