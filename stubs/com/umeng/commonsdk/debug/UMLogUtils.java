// Stand-in for the Umeng common SDK's debug log helper (com.umeng.commonsdk.debug, not served):
// the text of a log line that points at a help entry.
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    public static String makeUrl(String entry) {
        return " (see Umeng help: " + entry + ")";
    }
}
