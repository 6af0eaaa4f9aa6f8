/*
 * Captures the generic type Map<Integer, BidRecordManager.BidRecordBean> so fastjson can
 * deserialize into that map type; the constructor ignores its argument.
 */
package unnamed;

import com.alibaba.fastjson.TypeReference;
import com.xm.ark.adcore.core.managers.BidRecordManager;

import java.util.Map;

public class BidRecordTypeReference extends TypeReference<Map<Integer, BidRecordManager.BidRecordBean>> {
    public BidRecordTypeReference(BidRecordManager bidRecordManager) {
    }
}
