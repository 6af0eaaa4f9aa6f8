/*
 * Identifies a decoded, transformed resource by its source key, signature, target width and
 * height, transformation, resource class and options. equals and hashCode compare these fields for
 * map lookup, and updateDigest feeds the same fields into a MessageDigest. arrayPool only lends a
 * scratch array and is not part of the identity.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ResourceCacheKey implements Key {
  /**
   * Shared by every key, this memoizes the encoded class name for each resource class; it is
   * constructed with a limit of 50.
   */
  public static final LruCache<Class<?>, byte[]> resourceClassBytesCache = new LruCache<>(50L);
  public final KeyValueStore arrayPool;
  public final Key sourceKey;
  public final Key signature;
  public final int width;
  public final int height;
  public final Class<?> resourceClass;
  public final Options options;
  public final Transformation<?> transformation;

  public ResourceCacheKey(
      KeyValueStore arrayPool,
      Key sourceKey,
      Key signature,
      int width,
      int height,
      Transformation<?> transformation,
      Class<?> decodedResourceClass,
      Options options) {
    this.arrayPool = arrayPool;
    this.sourceKey = sourceKey;
    this.signature = signature;
    this.width = width;
    this.height = height;
    this.transformation = transformation;
    this.resourceClass = decodedResourceClass;
    this.options = options;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ResourceCacheKey) {
      ResourceCacheKey other = (ResourceCacheKey) o;
      // Only transformation may be null here; the other fields are dereferenced directly, so they
      // must be non-null.
      return height == other.height
          && width == other.width
          && ImageUtils.safeEquals(transformation, other.transformation)
          && resourceClass.equals(other.resourceClass)
          && sourceKey.equals(other.sourceKey)
          && signature.equals(other.signature)
          && options.equals(other.options);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = sourceKey.hashCode();
    result = 31 * result + signature.hashCode();
    result = 31 * result + width;
    result = 31 * result + height;
    // A null transformation adds no term, so two keys without one still hash alike, which matches
    // equals.
    if (transformation != null) {
      result = 31 * result + transformation.hashCode();
    }
    result = 31 * result + resourceClass.hashCode();
    result = 31 * result + options.hashCode();
    return result;
  }

  @Override
  public void updateDigest(@NonNull MessageDigest messageDigest) {
    // Width and height go in as two big-endian ints; width 100 and height 50 give the bytes 00 00
    // 00 64 00 00 00 32.
    byte[] dimensions = arrayPool.getSafe(8, byte[].class);
    ByteBuffer.wrap(dimensions).putInt(width).putInt(height).array();
    // The feed order is signature, source, dimensions, transformation, options, then class name,
    // and reordering would give a different digest for the same key.
    signature.updateDigest(messageDigest);
    sourceKey.updateDigest(messageDigest);
    messageDigest.update(dimensions);

    if (transformation != null) {
      transformation.updateDigest(messageDigest);
    }
    options.updateDigest(messageDigest);

    byte[] resourceClassBytes = resourceClassBytesCache.get(resourceClass);
    if (resourceClassBytes == null) {
      resourceClassBytes = resourceClass.getName().getBytes(CHARSET);
      resourceClassBytesCache.put(resourceClass, resourceClassBytes);
    }

    messageDigest.update(resourceClassBytes);
    // The borrowed array goes back to the pool only after the digest has consumed it.
    arrayPool.put(dimensions);
  }

  @Override
  public String toString() {
    return StringHelper2.newBuilderWith("ResourceCacheKey{sourceKey=").append(sourceKey).append(", signature=").append(signature)
        .append(", width=").append(width).append(", height=").append(height)
        .append(", decodedResourceClass=").append(resourceClass).append(", transformation='")
        .append(transformation).append('\'').append(", options=").append(options).append('}')
        .toString();
  }
}
