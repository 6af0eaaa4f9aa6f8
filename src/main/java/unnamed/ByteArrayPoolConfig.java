/*
 * Gives a sized array pool its byte-array specifics: allocating a new array, measuring an array by
 * its length, and the ByteArrayPool log tag.
 */
package unnamed;

public final class ByteArrayPoolConfig implements SizedArrayAccessor<byte[]> {
    /**
     * 创建数组
     */
    @Override
    public byte[] newArray(int size) {
        return new byte[size];
    }

    /**
     * 返回数组长度
     */
    @Override
    public int indexOf(byte[] array) {
        return array.length;
    }

    /**
     * 返回该分配池的Log Tag
     */
    @Override
    public String getTag() {
        return "ByteArrayPool";
    }

    @Override
    public int size() {
        return 1;
    }
}
