package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.DataSource;

import java.util.Collections;

/**
 * Generates data fetchers from original source data using the registered model loaders and the
 * model provided for the load.
 *
 * <p>Depending on the disk cache strategy, source data may first be written to disk and then
 * data will be loaded from the cached data file.
 */
public class DataFetchGenerator implements DataFetcher2, DataFetcher2.DataFetcherCallback {

    public final LoadHelper<?> helper;
    public final DataFetcher2.DataFetcherCallback callback;

    public int loadDataIndex;
    public DataCacheKey cacheKey;
    public FileCacheFetcher currentGenerator;

    public volatile ModelLoader.LoadData<?> loadData;
    public Object dataToCache;

    public DataFetchGenerator(
            LoadHelper<?> helper,
            DataFetcher2.DataFetcherCallback cb) {
        this.helper = helper;
        this.callback = cb;
    }

    @Override
    public void cancel() {
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataFetcherReady(Key sourceKey, Object data, DataFetcher<?> fetcher,
                                   DataSource dataSource, Key attemptedKey) {
        // This data fetcher will be loading from a File and provide the wrong data source, so override
        // with the data source of the original fetcher
        callback.onDataFetcherReady(sourceKey, data, fetcher, loadData.fetcher.getDataSource(),
                sourceKey);
    }

    @Override
    public void onDataFetcherFailed(Key sourceKey, Exception e, DataFetcher<?> fetcher,
                                    DataSource dataSource) {
        callback.onDataFetcherFailed(sourceKey, e, fetcher, loadData.fetcher.getDataSource());
    }

    @Override
    public void reschedule() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isRunning() {
        if (dataToCache != null) {
            Object data = dataToCache;
            dataToCache = null;
            cacheDate(data);
        }

        // A generator reading from the written cache is still busy, so no other loads are started.
        if (currentGenerator != null && currentGenerator.isRunning()) {
            return true;
        }
        currentGenerator = null;

        loadData = null;
        boolean started = false;
        while (!started && hasNextModelLoader()) {
            loadData = helper.getLoadData().get(loadDataIndex++);
            if (loadData != null
                    && (helper.diskCacheStrategy.isDataCacheable(loadData.fetcher.getDataSource())
                    || helper.hasLoadPath(loadData.fetcher.getDataClass()))) {
                ModelLoader.LoadData<?> toStart = loadData;
                loadData.fetcher.loadData(helper.priority, new CacheFetchTask(this, toStart));
                started = true;
            }
        }
        return started;
    }

    private void cacheDate(Object data) {
        int timeSource = LogTime.timeSource;
        long startTime = SystemClock.elapsedRealtimeNanos();
        try {
            Encoder<Object> encoder = helper.getSourceEncoder(data);
            EncodeRequest<Object> encodeRequest =
                    new EncodeRequest<Object>(encoder, data, helper.options);
            cacheKey = new DataCacheKey(loadData.sourceKey, helper.signature);
            helper.getDiskCache().put(cacheKey, encodeRequest);
            if (Log.isLoggable("SourceGenerator", Log.VERBOSE)) {
                String message = "Finished encoding source to cache"
                        + ", key: " + cacheKey
                        + ", data: " + data
                        + ", encoder: " + encoder
                        + ", duration: " + LogTime.getElapsedMillis(startTime);
            }
        } finally {
            loadData.fetcher.cleanup();
        }

        currentGenerator =
                new FileCacheFetcher(Collections.singletonList(loadData.sourceKey),  helper,  this);
    }

    private boolean hasNextModelLoader() {
        return loadDataIndex < helper.getLoadData().size();
    }

}
