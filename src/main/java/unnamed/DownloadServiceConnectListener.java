/*
 * Queues work until the shared download service connects. onConnected runs every queued Runnable
 * in insertion order, then publishes a connected event naming the shared main-process service
 * class through the download event pool.
 */
package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.util.ArrayList;
import java.util.List;

public class DownloadServiceConnectListener implements DownloadServiceProxy, DownloadServiceStub.ServiceConsumer {
    public static final Class<?> sharedServiceClass = FileDownloadService.SharedMainProcessService.class;

    public final ArrayList<Runnable> pendingTasks = new ArrayList<>();

    @Override
    public void onConnected(DownloadServiceStub service) {
        // Run the tasks queued while the service was not yet connected
        List<Runnable> runnableTasks = (List<Runnable>) pendingTasks.clone();
        // Copying and clearing before the loop lets a running task add to pendingTasks without
        // changing the list being iterated; such new entries wait for a later onConnected.
        pendingTasks.clear();
        for (Runnable runnableTask : runnableTasks) {
            runnableTask.run();
        }

        // Published only after all queued tasks return; an exception from a task ends the loop and
        // skips this event.
        DownloadEventPool.Holder.INSTANCE.publish(
                new DownloadServiceConnectChangedEvent(DownloadServiceConnectChangedEvent.ConnectStatus
                        .connected, sharedServiceClass));
    }
}
