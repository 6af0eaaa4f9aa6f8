/*
 * Config callback that only carries a scan core, an enabled flag, an item list, an index and a
 * CountDownLatch, adding no behaviour of its own.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class ListTaskWorker extends AdConfigManager2.ConfigCallback {
    public final ScanCore scanCore;
    public final boolean enabled;
    public final ArrayList items;
    public final int index;
    public final CountDownLatch latch;

    public ListTaskWorker(ScanCore scanCore, boolean enabled, ArrayList items, int index, CountDownLatch latch) {
        this.scanCore = scanCore;
        this.enabled = enabled;
        this.items = items;
        this.index = index;
        this.latch = latch;
    }
}
