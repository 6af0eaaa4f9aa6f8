/*
 * Declares cancel and running-state checks for a fetcher, plus a callback through which a fetch
 * reports data ready with its keys and source, a failure, or a reschedule.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;

public interface DataFetcher2 {
    interface DataFetcherCallback {

        void onDataFetcherReady(Key key, @Nullable Object data, DataFetcher<?> fetcher, DataSource dataSource, Key attemptedKey);

        void reschedule();

        void onDataFetcherFailed(  Key targetKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);
    }

    void cancel();

    boolean isRunning();
}
