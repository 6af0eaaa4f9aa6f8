/*
 * Reads which log categories are enabled, stored as a set of enum names in a preferences file.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;
import com.xm.ark.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LogConfigStore {
    public static final String PREFS_NAME = StringDecryptor.decrypt("");
    public static final String KEY_ENABLED_TAGS = StringDecryptor.decrypt("");

    public static LogConfigE[] getEnabledConfigs() {
        Set<String> enabledTags = SPUtils.getInstance(PREFS_NAME).getStringSet(KEY_ENABLED_TAGS, null);
        // On first use, when nothing is stored, three default tags are saved. Passing true commits
        // them synchronously, so a later read finds them.
        if (enabledTags == null) {
            enabledTags = new HashSet<>();
            enabledTags.add(LogConfigE.USER_TAG.name());
            enabledTags.add(LogConfigE.AD_LOAD.name());
            enabledTags.add(LogConfigE.AD_SOURCE.name());
            SPUtils.getInstance(PREFS_NAME).put(KEY_ENABLED_TAGS, enabledTags, true);
        }
        List<LogConfigE> list = new ArrayList<>();
        // Stored names are mapped back to LogConfigE constants. Names that match no constant throw
        // IllegalArgumentException and are skipped, so stale entries drop out silently. Output
        // order follows the set's iteration order, which is unspecified.
        for (String str : enabledTags) {
            LogConfigE logConfigE = null;
            try {
                logConfigE = LogConfigE.valueOf(str);
            } catch (IllegalArgumentException ignored) {
            }
            if (logConfigE != null) {
                list.add(logConfigE);
            }
        }
        // Gives an empty array, never null, when no stored name matches.
        return (LogConfigE[]) list.toArray(new LogConfigE[0]);
    }
}
