package unnamed;

import com.tencent.mmkv.MMKV;
import com.xm.ark.base.utils.MMKVUtils;

public class MmkvStore {

    public static final String mmkvId = StringDecoder.decode("");
    public static final String keyA = StringDecoder.decode("");
    public static final String keyB = StringDecoder.decode("");
    public static final String keyC = StringDecoder.decode("");
    public static final String keyD = StringDecoder.decode("");

    public static MMKV getStore() {
        return MMKVUtils.mmkvWithID(mmkvId);
    }

    public static void putValue(String value) {
        getStore().encode(keyD, value);
    }

}
