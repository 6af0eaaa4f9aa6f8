/*
 * Declares, for type T, index lookup, a size, creation of an n-sized value and a string tag.
 */
package unnamed;

public interface SizedArrayAccessor<T> {
    int indexOf(T t);

    int size();

    T newArray(int n);

    String getTag();
}
