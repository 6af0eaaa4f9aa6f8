/*
 * Hash set with open addressing and linear probing over a power-of-two table, where a bit mask
 * stands in for modulo. add probes from a key's scrambled hash until it finds an equal key or an
 * empty slot. Once size reaches three quarters of capacity, add doubles the table. shiftDeleteSlot
 * empties a slot and pulls later colliding keys back, so probe chains stay unbroken.
 */
package unnamed;

/**
 * 不可重复
 * 无序
 */
public final class ObjectHashSet<T> {

    public int size;

    public T[] keyTable;
    public int mask;
    public int threshold;

    public ObjectHashSet() {
        int capacity = DateCompareUtils.nextPowerOfTwo(16);
        // With capacity 16, mask is 15 and threshold is 12.
        mask = capacity - 1;
        threshold = (int) (capacity * 0.75F);
        Object[] keyTable = new Object[capacity];
        this.keyTable = (T[]) keyTable;
    }

    /**
     * 打散给定的 hashCode
     *
     * @param value 给定的 hashCode
     */
    public static int hash(int value) {
        // The multiplication scatters the bits, and the xor folds the high 16 bits into the low
        // ones that the mask keeps.
        int h = value * -1640531527;
        return h ^ h >>> 16;
    }

    /**
     * 删除指定索引的 key，并把后续冲突的 key 前移
     *
     * @param index 给定的索引
     * @param keys  给定的key数组
     * @param mask  给定的掩码
     */
    public boolean shiftDeleteSlot(int index, T[] keys, int mask) {
        // Precondition: index holds a present key, and keys and mask are this set's current table
        // and mask, since size is decremented unconditionally.
        --this.size;
        while (true) {
            int next = index + 1;
            //往后走一位，步长为1
            while (true) {
                next &= mask;
                T key = keys[next];
                if (key == null) {
                    keys[index] = null;
                    return true;
                }
                //计算哈希，&掩码
                int slot = hash(key.hashCode()) & mask;
                //理想位置不在 (index, next] 区间内时，把该 key 移到空位
                if (index <= next ? index >= slot || slot > next : index >= slot && slot > next) {
                    keys[index] = key;
                    //将索引修改
                    index = next;
                    break;
                }
                next++;
            }
        }
    }

    /**
     * 添加一个key
     *
     * @param key 给定的key
     */
    public boolean add(final T key) {
        T[] table = this.keyTable;

        T current;
        int index;
        // A null key throws NullPointerException here. The probe always ends, because the table is
        // resized before it can fill.
        for (index = hash(key.hashCode()) & this.mask; (current = table[index]) != null; index = index + 1 & this.mask) {
            if (current.equals(key)) {
                return false;
            }
        }
        //找到一个空位放置当前内容
        table[index] = key;
        if (++this.size >= this.threshold) {
            //数量达到阈值，扩容为两倍
            table = this.keyTable;
            index = table.length;
            //开辟两倍空间的数组
            int newSize = index << 1;
            //新的掩码
            int newMask = newSize - 1;
            Object[] newKeyTable = new Object[newSize];
            //从后往前遍历旧数组
            for (int remaining = this.size; remaining-- > 0; ) {
                while (true) {
                    --index;
                    if (table[index] != null) {
                        //按新的掩码计算位置
                        int newHashCode = hash(table[index].hashCode()) & newMask;
                        // Collisions in the new table are resolved by the same linear probing that
                        // add uses.
                        if (newKeyTable[newHashCode] != null) {
                            do {
                                newHashCode = newHashCode + 1 & newMask;
                            } while (newKeyTable[newHashCode] != null);
                        }
                        //将当前key放入
                        newKeyTable[newHashCode] = table[index];
                        break;
                    }
                }
            }
            this.mask = newMask;
            this.threshold = (int) (newSize * 0.75F);
            this.keyTable = (T[]) newKeyTable;
            return true;
        } else {
            return true;
        }
    }
}
