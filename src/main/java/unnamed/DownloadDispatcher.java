/*
 * Routes download status snapshots from the service: direct snapshots go straight to the
 * listener's broadcast, and the rest are queued on a slot of the flow pool. A slot already holding
 * the snapshot's id gets it again, which keeps one id's messages on one executor; otherwise the
 * first empty slot, or the one with the fewest queued ids, is chosen.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public class DownloadDispatcher {

  public interface MessageListener {
  }

  public volatile FlowPool pool;
  public volatile MessageListener listener;

  public void dispatch(MessageSnapshot snapshot) {
    if (snapshot instanceof DirectSnapshot) {
      if (listener != null) {
        ((FileDownloadBinder) listener).broadcastSnapshot(snapshot);
      }
    } else if (pool != null) {
      FlowPool flowPool = pool;
      FlowPool.FlowSlot slot = null;
      try {
          // Locking the slot list makes the search and the id registration one step, so two
          // threads cannot assign the same id to different slots.
          synchronized (flowPool.slots) {
              int id = snapshot.O0OO00;
              // Reuse the slot that already handles this id
              for (FlowPool.FlowSlot candidate : flowPool.slots) {
                  if (candidate.enqueuedIds.contains(id)) {
                      slot = candidate;
                      break;
                  }
              }
              // Otherwise pick an idle slot, or the least loaded one
              if (slot == null) {
                  int minSize = 0;
                  for (FlowPool.FlowSlot candidate : flowPool.slots) {
                      if (candidate.enqueuedIds.size() <= 0) {
                          slot = candidate;
                          break;
                      }
                      if (minSize != 0 && candidate.enqueuedIds.size() >= minSize) {
                          continue;
                      }
                      minSize = candidate.enqueuedIds.size();
                      slot = candidate;
                  }
              }
              slot.enqueuedIds.add(Integer.valueOf(id));
          }
      } finally {
          slot.executor.execute(new MessageDispatchTask(slot, snapshot));
      }
    }
  }

  public static final class Holder {
    public static final DownloadDispatcher INSTANCE = new DownloadDispatcher();
  }

}
