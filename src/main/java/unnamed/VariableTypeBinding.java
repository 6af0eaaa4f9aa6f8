/*
 * Extends a type binding with one TypeVariable. The overridden method merges the bounds passed in
 * with that variable's declared bounds before handing them to the superclass.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicInteger;

public class VariableTypeBinding extends kh0.O0OO00 {

    public final TypeVariable typeVariable;

    public VariableTypeBinding(kh0.O0OO00 typeBinding, AtomicInteger atomicInteger, TypeVariable typeVariable) {
        super(atomicInteger, null);
        this.typeVariable = typeVariable;
    }

    @Override
    public TypeVariable<?> ooOo000o(Type[] typeArr) {
        // combine the given bounds with the variable's own bounds
        LinkedHashSet linkedHashSet = new LinkedHashSet(Arrays.asList(typeArr));
        linkedHashSet.addAll(Arrays.asList(this.typeVariable.getBounds()));
        // The set keeps first-seen order and collapses duplicates. Object is dropped only when
        // other bounds remain: {Object, Comparable} becomes {Comparable}, while {Object} alone is
        // kept.
        if (linkedHashSet.size() > 1) {
            linkedHashSet.remove(Object.class);
        }
        return super.ooOo000o((Type[]) linkedHashSet.toArray(new Type[0]));
    }
}
