/*
 * Presents one slot of an EnumMultiset$ooOo000o owner as an element-and-count entry. On each call
 * it reads the enum constant and its count from the owner's parallel arrays at a fixed index,
 * through the owner's this$0$ field, so the count returned is always the current one.
 */
package unnamed;

import com.google.common.collect.EnumMultiset$ooOo000o;

public class EnumCountEntry extends AbstractCountEntry {
    public final EnumMultiset$ooOo000o owner;
    public final int index;

    public EnumCountEntry(EnumMultiset$ooOo000o enumMultiset, int index) {
        this.owner = enumMultiset;
        this.index = index;
    }

    @Override
    public Object getElement() {
        return this.owner.this$0$.enumConstants[this.index];
    }

    @Override
    public int getCount() {
        return this.owner.this$0$.counts[this.index];
    }
}
