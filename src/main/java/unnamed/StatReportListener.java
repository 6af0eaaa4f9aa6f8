/*
 * Ad-load error callback that reports the requester's loaded count and the error message as an
 * activity event through the AttributionManager singleton; the context argument is not kept.
 */
package unnamed;

public class StatReportListener implements AdLoadRequester.ErrorCallback {
    public final AdLoadRequester reporter;

    public StatReportListener(AdLoaderContext context, AdLoadRequester adLoadRequester) {
        this.reporter = adLoadRequester;
    }

    @Override
    public void onError(String errorMessage) {
        AttributionManager.getInstance().reportActivityEvent(reporter.getLoadedCount(), errorMessage);
    }
}
