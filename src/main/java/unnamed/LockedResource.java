/*
 * Pooled wrapper that delegates to another Resource and defers recycling while locked. obtain
 * takes an instance from POOL in the locked state. A recycle call while locked only records the
 * request, and unlock later carries it out. Only when both have happened is the wrapped resource
 * recycled and the wrapper released back to POOL.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.Objects;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LockedResource<Z> implements Resource<Z>, ObjectPool.Poolable {
    public static final Pools.Pool<LockedResource<?>> POOL = ObjectPool.createPool(
            20,
            new ObjectPool.ObjectFactory<LockedResource<?>>() {
                @Override
                public LockedResource<?> create() {
                    return new LockedResource<>();
                }
            });

    public final StateVerifier stateVerifier = new StateVerifier.DefaultStateVerifier();
    public Resource<Z> resource;
    public boolean isLocked;
    public boolean isRecycled;

    @NonNull
    public static <Z> LockedResource<Z> obtain(Resource<Z> resource) {
        LockedResource<Z> result = (LockedResource<Z>) POOL.acquire();
        Objects.requireNonNull(result, "Argument must not be null");
        // A pooled wrapper keeps the flags from its previous use, so both are reset before the new
        // resource is attached.
        result.isRecycled = false;
        result.isLocked = true;
        result.resource = resource;
        return result;
    }

    @Override
    @NonNull
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    @NonNull
    public Z get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    public synchronized void unlock() {
        stateVerifier.throwIfRecycled();
        // A second unlock without a new obtain throws here.
        if (!isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        isLocked = false;
        if (isRecycled) {
            recycle();
        }
    }

    @Override
    public synchronized void recycle() {
        stateVerifier.throwIfRecycled();
        isRecycled = true;
        // While locked, the request is only remembered; unlock sees isRecycled and calls recycle
        // again. Trace: obtain, recycle, unlock, and the wrapped resource is recycled and this
        // wrapper goes back to POOL.
        if (isLocked) {
            return;
        }
        resource.recycle();
        resource = null;
        POOL.release(this);
    }

    @NonNull
    @Override
    public StateVerifier getVerifier() {
        return stateVerifier;
    }
}
