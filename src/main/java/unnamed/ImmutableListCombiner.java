/*
 * Merges two list builders by appending the right builder's filled slots onto the left one and
 * returning the left. The left is changed in place, and the right is only read.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Objects;
import java.util.function.BinaryOperator;

/**
 * Appends the contents of the second list builder to the first one.
 */
public final class ImmutableListCombiner implements BinaryOperator<ImmutableList.ooOo000o> {

    public static final ImmutableListCombiner INSTANCE = new ImmutableListCombiner();

    public ImmutableListCombiner() {
    }

    @Override
    public ImmutableList.ooOo000o apply(ImmutableList.ooOo000o left, ImmutableList.ooOo000o right) {
        Objects.requireNonNull(right);
        Object[] rightContents = right.oo0o000O_3;
        int rightSize = right.ooOo000o;
        // ooOOooOo receives the combined count before the copy writes at offset left.ooOo000o.
        // With counts 3 and 2 it gets 5, slots 3 and 4 are filled, and the count becomes 5.
        left.ooOOooOo(left.ooOo000o + rightSize);
        System.arraycopy(rightContents, 0, left.oo0o000O_3, left.ooOo000o, rightSize);
        left.ooOo000o += rightSize;
        return left;
    }
}
