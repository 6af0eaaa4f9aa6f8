/*
 * Adapts an int to a new oOO00oo0 instance created on the object enclosing owner, so construction
 * can be passed wherever an IntFunction is expected.
 */
package unnamed;

import com.google.common.collect.CompactHashMap;

import java.util.function.IntFunction;

public final class InnerInstanceFactory implements IntFunction {

    public final CompactHashMap.oO0oO0 owner;

    public InnerInstanceFactory(CompactHashMap.oO0oO0 owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(int i) {
        // Each call creates a fresh instance for the given int through owner's this$0 reference.
        return this.owner.this$0.new oOO00oo0(i);
    }
}
