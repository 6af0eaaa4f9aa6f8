package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class ResourceTranscoderRegistry {

    public final List<ConverterEntry<?, ?>> converters = new ArrayList<>();

    /**
     * Returns the transcode class once for each registered entry that can convert the given
     * data class to it, or only once if the data class is already assignable to it.
     *
     * @param dataClass      The class the resource currently has (input).
     * @param transcodeClass The class we want to decode the resource to.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized <Z, R> List<Class<R>> findResourceClasses(@NonNull Class<Z> dataClass,
                                                                  @NonNull Class<R> transcodeClass) {
        final List<Class<R>> result = new ArrayList<>();
        resourceDecodeLoop:
        {
            if (transcodeClass.isAssignableFrom(dataClass)) {
                result.add(transcodeClass);
                break resourceDecodeLoop;
            }
            for (ConverterEntry<?, ?> entry : converters) {
                if (entry.matches(dataClass, transcodeClass)) {
                    result.add(transcodeClass);
                }
            }
        }

        return result;
    }

    public static final class ConverterEntry<Z, R> {
        public final Class<Z> dataClass;
        public final Class<R> resourceClass;
        public final ResourceTranscoder<Z, R> encoder;

        public ConverterEntry(@NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass,
                       @NonNull ResourceTranscoder<Z, R> encoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }

        public boolean matches(
                @NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }

}
