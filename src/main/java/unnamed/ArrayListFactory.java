/*
 * Gives an ObjectPool a fresh empty ArrayList on each call.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class ArrayListFactory implements ObjectPool.ObjectFactory {
    @Override
    @NonNull
    public Object create() {
        return new ArrayList();
    }
}
