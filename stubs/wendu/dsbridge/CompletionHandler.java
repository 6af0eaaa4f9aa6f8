// Stand-in for DSBridge-Android's wendu.dsbridge.CompletionHandler (not served): how an
// asynchronous native method of the JS bridge hands its result (or progress) back to the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
