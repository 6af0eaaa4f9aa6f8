/*
 * Immutable in-memory cache key for a load request that combines the model, signature, target
 * size, transformations, resource and transcode classes and options. Two keys are equal only when
 * all eight of these parts are equal. The hash is worked out once from the same eight parts and
 * then reused. Disk-cache digests are not supported, so this key serves only for in-memory
 * lookups.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Map;
import java.util.Objects;

public class EngineKey implements Key {
    /**
     * Zero means the hash has not been computed yet; a key whose real hash is zero is recomputed
     * on each call.
     */
    public int cachedHashCode;
    public final Object model;
    public final int height;
    public final int width;
    public final Class<?> resourceClass;
    public final Class<?> transcodeClass;
    public final Options options;
    public final Key signature;
    public final Map<Class<?>, Transformation<?>> transformations;

    public EngineKey(Object model, Key signature, int width, int height, Map<Class<?>, Transformation<?>> transformations, Class<?> resourceClass,
            Class<?> transcodeClass, Options options) {
        // Every reference part is checked here so that equals and hashCode can dereference them
        // without null checks; a null throws NullPointerException with the given message.
        this.model = Objects.requireNonNull(model, "Argument must not be null");
        this.signature = Objects.requireNonNull(signature, "Signature must not be null");
        this.width = width;
        this.height = height;
        this.transformations = Objects.requireNonNull(transformations, "Argument must not be null");
        this.resourceClass = Objects.requireNonNull(resourceClass, "Resource class must not be null");
        this.transcodeClass = Objects.requireNonNull(transcodeClass, "Transcode class must not be null");
        this.options = Objects.requireNonNull(options, "Argument must not be null");
    }

    @Override
    public boolean equals(Object o) {
        boolean z = false;
        if (!(o instanceof EngineKey)) {
            return false;
        }
        EngineKey other = (EngineKey) o;
        // The model, signature and size are compared before the maps and classes that follow.
        if (this.model.equals(other.model) && this.signature.equals(other.signature) && this.height == other.height && this.width == other.width) {
            if (this.transformations.equals(other.transformations) && this.resourceClass.equals(other.resourceClass) && this.transcodeClass.equals(other.transcodeClass) && this.options.equals(other.options)) {
                z = true;
            }
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The fields are final, so the cached value stays valid; each step folds in one part as
        // h*31 plus the part's hash, in the same order as equals.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = this.model.hashCode();
            this.cachedHashCode = (this.cachedHashCode * 31) + this.signature.hashCode();
            this.cachedHashCode = (this.cachedHashCode * 31) + this.width;
            this.cachedHashCode = (this.cachedHashCode * 31) + this.height;
            this.cachedHashCode = (this.cachedHashCode * 31) + this.transformations.hashCode();
            this.cachedHashCode = (this.cachedHashCode * 31) + this.resourceClass.hashCode();
            this.cachedHashCode = (this.cachedHashCode * 31) + this.transcodeClass.hashCode();
            this.cachedHashCode = (this.cachedHashCode * 31) + this.options.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Any attempt to build a disk-cache digest from this key throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        // The printed hashCode is the cached field, which stays 0 if hashCode() has never been
        // called.
        return StringHelper2.newBuilderWith("EngineKey{model=").append(this.model).append(", width=").append(this.width).append(", height=").append(this.height).append(", resourceClass=").append(this.resourceClass).append(", transcodeClass=").append(this.transcodeClass).append(", signature=").append(this.signature).append(", hashCode=").append(this.cachedHashCode).append(", transformations=").append(this.transformations).append(", options=").append(this.options).append('}').toString();
    }
}
