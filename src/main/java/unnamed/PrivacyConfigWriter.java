/*
 * Runs once to copy one privacy text from an asset file into MMKV. The asset is parsed as a JSON
 * array of PrivacyConfigBean, and the first non-null entry whose categoryIn equals the category
 * given at construction is formatted with its categoryOut and content and then stored.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.privacyAgreement.bean.PrivacyConfigBean;

import java.util.Iterator;

public final class PrivacyConfigWriter implements Runnable {
    public final String category;

    public PrivacyConfigWriter(String str) {
        this.category = str;
    }

    @Override
    public final void run() {
        PrivacyConfigBean privacyConfigBean;
        String str = this.category;
        String readAssets2String = ResourceUtils.readAssets2String(StringDecryptor.decrypt(""));
        // A missing or unreadable asset makes the run do nothing.
        if (readAssets2String != null) {
            try {
                Iterator it = JSON.parseArray(readAssets2String, PrivacyConfigBean.class).iterator();
                while (true) {
                    // Reaching the end with no matching entry returns without writing anything.
                    if (!it.hasNext()) {
                        return;
                    }
                    privacyConfigBean = (PrivacyConfigBean) it.next();
                    // The break keeps the first match, so later entries with the same categoryIn
                    // are ignored.
                    if (privacyConfigBean != null && str.equals(privacyConfigBean.categoryIn)) {
                        break;
                    }
                }
                String value = String.format(StringDecryptor.decrypt(""), privacyConfigBean.categoryOut, privacyConfigBean.content);
                MMKVUtils.mmkvWithID(StringDecryptor.decrypt("")).encode(StringDecryptor.decrypt(""), value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
