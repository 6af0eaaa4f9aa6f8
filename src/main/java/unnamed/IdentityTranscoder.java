package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A transcoder that returns the given resource unchanged.
 *
 * @param <Z> The type of {@link Resource} that is passed through.
 */
public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    public static final IdentityTranscoder<?> IDENTITY = new IdentityTranscoder<>();

    @Override
    @Nullable
    public Resource<Z> transcode(@NonNull Resource<Z> toTranscode,
                                 @NonNull Options options) {
        return toTranscode;
    }
}
