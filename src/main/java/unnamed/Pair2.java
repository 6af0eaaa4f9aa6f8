/*
 * Immutable pair whose equals and hashCode compare both fields by value, with null allowed in
 * either.
 */
package unnamed;

public final class Pair2<A, B> {

    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        final Class oclass = o.getClass();
        // Requires exactly the Pair2 class, so any other type compares unequal.
        if (Pair2.class != oclass) return false;
        final Pair2 o2 = (Pair2) o;
        final A first = this.first;
        if (first == null) {
            if (o2.first != null) return false;
        } else if (!first.equals(o2.first)) return false;
        final B second = this.second;
        if (second == null) {
            if (o2.second != null) return false;
        } else if (!second.equals(o2.second)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final A first = this.first;
        int hashCode = 0;
        int hashCode2;
        if (first == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = first.hashCode();
        }
        final B second = this.second;
        if (second != null) {
            hashCode = second.hashCode();
        }
        // A null field counts as 0, so two nulls give 31 * 31 = 961. Hashes of 1 and 2 give 32 *
        // 31 + 2 = 994. Equal pairs always produce equal hashes.
        return (hashCode2 + 31) * 31 + hashCode;
    }
}
