/*
 * Recycles a pooled list by emptying it; the value must be a List.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public class ListClearCallback implements ObjectPools.Recycler
{
    @Override
    public void recycle(@NonNull final Object value) {
        ((List) value).clear();
    }
}
