/*
 * Reads a load's data from the disk cache, in the style of a Glide data-cache generator. It walks
 * the source keys, looks each up under a DataCacheKey with the load signature, and on a hit tries
 * the file model loaders for that file in turn. It starts the first fetcher whose data class has a
 * load path, passing itself as the callback. Results go to the outer callback tagged
 * DATA_DISK_CACHE. sourceIndex and loaderIndex persist across calls, so the next call resumes with
 * the next loader or key.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

public class FileCacheFetcher implements FetcherGenerator, DataFetcher.DataCallback<Object> {
    public final List<Key> cacheKeys;
    public File cacheFile;
    public Key currentKey;
    public volatile ModelLoader.LoadData<?> currentLoadData;
    public final LoadHelper<?> helper;
    public int loaderIndex;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int sourceIndex;
    public final FetcherGenerator.DataFetcherCallback callback;

    public FileCacheFetcher(List<Key> sourceKeys, LoadHelper<?> helper, FetcherGenerator.DataFetcherCallback cb) {
        // Starting at -1 makes the first advance land on key 0.
        this.sourceIndex = -1;
        this.cacheKeys = sourceKeys;
        this.helper = helper;
        this.callback = cb;
    }

    public FileCacheFetcher(LoadHelper<?> helper, FetcherGenerator.DataFetcherCallback cb) {
        this(helper.getCacheKeys(), helper, cb);
    }

    @Override
    public void cancel() {
        // The volatile field is read once into a local so the null check and the cancel use the
        // same value.
        ModelLoader.LoadData<?> loadData = this.currentLoadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // currentKey is passed both as the source key and as the attempted key.
        this.callback.onDataFetcherReady(this.currentKey, data, this.currentLoadData.fetcher, DataSource.DATA_DISK_CACHE, this.currentKey);
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        this.callback.onDataFetcherFailed(this.currentKey, e, this.currentLoadData.fetcher, DataSource.DATA_DISK_CACHE);
    }

    /**
     * isRunning does the start step here. It returns true once a fetcher is started and false when
     * the keys run out. If the loaders for the current file yield nothing, it returns false at
     * once instead of moving on to the next key, and the next call moves on.
     */
    @Override
    public boolean isRunning() {
        while (true) {
            boolean started = false;
            if (this.modelLoaders != null && this.loaderIndex < this.modelLoaders.size()) {
                this.currentLoadData = null;
                while (!started && this.loaderIndex < this.modelLoaders.size()) {
                    List<ModelLoader<File, ?>> list = this.modelLoaders;
                    int i = this.loaderIndex;
                    this.loaderIndex = i + 1;
                    this.currentLoadData = list.get(i).buildLoadData(this.cacheFile, this.helper.width, this.helper.height, this.helper.options);
                    if (this.currentLoadData != null && this.helper.hasLoadPath(this.currentLoadData.fetcher.getDataClass())) {
                        this.currentLoadData.fetcher.loadData(this.helper.priority, this);
                        started = true;
                    }
                }
                return started;
            }
            int nextIndex = this.sourceIndex + 1;
            this.sourceIndex = nextIndex;
            // Once every key has been tried, each further call ends here with false.
            if (nextIndex >= this.cacheKeys.size()) {
                return false;
            }
            Key key = this.cacheKeys.get(this.sourceIndex);
            File file = this.helper.getDiskCache().get(new DataCacheKey(key, this.helper.signature));
            this.cacheFile = file;
            // A miss leaves modelLoaders and loaderIndex as they were. Any earlier list is already
            // used up at this point, so the loop moves on to the next key.
            if (file != null) {
                this.currentKey = key;
                this.modelLoaders = this.helper.glideContext.registry.getModelLoaders(this.cacheFile);
                this.loaderIndex = 0;
            }
        }
    }
}
