/*
 * Builds a fixed number of slots, each with its own single-thread executor and a list of indexes,
 * and keeps the listener passed in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class FlowPool {
    public final DownloadDispatcher.MessageListener config;
    public final List<FlowSlot> slots;

    public FlowPool(int flowPoolSize, DownloadDispatcher.MessageListener config) {
        this.config = config;
        this.slots = new ArrayList<>();
        for (int i = 0; i < flowPoolSize; i++) {
            this.slots.add(new FlowSlot(i));
        }
    }

    public class FlowSlot {
        public final List<Integer> indexes = new ArrayList();
        public final Executor executor;

        public FlowSlot(int index) {
            // Executor names run Flow-0, Flow-1 and so on, one per slot.
            this.executor = AppUtils2.newNamedExecutor(1, "Flow-" + index);
        }
    }
}
