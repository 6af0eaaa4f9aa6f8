/*
 * One shared instance holds the video and image limits in atomic integers, so any thread can set
 * or read them without locking.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Limits of the recovery scan; zero means none set. */
public class ScanConfig {
    private static final ScanConfig INSTANCE = new ScanConfig();

    public final AtomicInteger videoLimit = new AtomicInteger(0);
    public final AtomicInteger imageLimit = new AtomicInteger(0);

    public static ScanConfig getInstance() {
        return INSTANCE;
    }
}
