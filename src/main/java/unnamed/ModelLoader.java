/*
 * Contract for turning a model plus target size and options into the keys and fetcher that load
 * its data, with handles() as a cheap check of whether a model is supported.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public interface ModelLoader<Model, Data> {
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options);

    /**
     * Lets a caller skip this loader for a model it cannot serve.
     */
    boolean handles(@NonNull Model model);

    /**
     * Holds the key that identifies the source data, any alternate keys and the fetcher that loads
     * the data.
     */
    class LoadData<Data> {
        public final List<Key> alternateKeys;
        public final DataFetcher<Data> fetcher;
        public final Key sourceKey;

        public LoadData(@NonNull Key sourceKey, @NonNull DataFetcher<Data> fetcher) {
            // This constructor always gives an empty, immutable list of alternate keys.
            List<Key> alternateKeys = Collections.emptyList();
            this.sourceKey = Objects.requireNonNull(sourceKey, "Argument must not be null");
            this.alternateKeys = Objects.requireNonNull(alternateKeys, "Argument must not be null");
            this.fetcher = Objects.requireNonNull(fetcher, "Argument must not be null");
        }
    }
}
