/*
 * Describes a byte range: start, end, current offset and total length, plus partial and full
 * flags. The five-argument constructor validates its input, the builder-based one makes a
 * non-partial range, and the builder-only one makes the full marker with every number zero.
 */
package unnamed;

/**
 * 范围定义
 *
 */

public class RangeSpec {

    public final long start, end, currentOffset, length;
    public final boolean isPartial, isFull;

    /**
     * 参数必须合法: 不完整的范围要求 start 与 currentOffset 均为 0
     *
     * @param start         范围起点
     * @param length        数据总大小
     * @param isPartial     该范围是否是不完整的
     */
    public RangeSpec(long start, long end, long currentOffset, long length, boolean isPartial) {

        // Accepted when the range isn't partial, or when it is partial and both start and
        // currentOffset are 0. For example, start 10 with isPartial true throws
        // IllegalArgumentException, while start 10 with isPartial false is accepted.
        if ((start == 0 && currentOffset == 0) || !isPartial) {
            this.start = start;
            this.end = end;
            this.currentOffset = currentOffset;
            this.length = length;
            this.isPartial = isPartial;
            this.isFull = false;

        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * builder is not read; the result is always a non-partial, non-full range.
     */
    public RangeSpec(long start, long end, long currentOffset, long length, RangeSpecCreator builder) {
        this(start, end, currentOffset, length, false);
    }

    /**
     * The only constructor that sets isFull to true.
     */
    public RangeSpec(RangeSpecCreator builder) {
        this.start = 0;
        this.end = 0;
        this.currentOffset = 0;
        this.length = 0;
        this.isPartial = false;
        this.isFull = true;
    }


    @Override
    public String toString() {
        return StringUtil2.format("range[%d, %d) current offset[%d]",
                start, currentOffset, end);
    }
}
