/*
 * Delivers one download message snapshot to the slot's receiver and then drops the snapshot's
 * value from the slot's indexes.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public class MessageDispatchTask implements Runnable {

    public final FlowPool.FlowSlot holder;
    public final MessageSnapshot snapshot;

    public MessageDispatchTask(FlowPool.FlowSlot holder, MessageSnapshot snapshot) {
        this.holder = holder;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        ((SnapshotReceiver) holder.outer.config).messageReceived(snapshot);
        // The value is boxed so remove treats it as an element, not as a list position.
        holder.indexes.remove(Integer.valueOf(this.snapshot.O0OO00));
    }
}
