package unnamed;

/**
 * 持有解码后的字符串常量
 */
public class ConstantHolder
{
    /**
     * 解码后的常量
     */
    public static final class Constants
    {
        public static final String DECODED_VALUE = StringDecoder.decode("");
    }
}
