/*
 * Wraps a LoadAndDisplayImageTask so that running it reports cancellation to the task's listener,
 * passing the task's URI and the view wrapped by its image holder.
 */
package unnamed;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;

public class CancelLoadingRunnable implements Runnable {
    public final LoadAndDisplayImageTask task;

    public CancelLoadingRunnable(LoadAndDisplayImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        LoadAndDisplayImageTask loadAndDisplayImageTask = this.task;
        loadAndDisplayImageTask.listener.onLoadingCancelled(loadAndDisplayImageTask.uri, loadAndDisplayImageTask.imageAware.getWrappedView());
    }
}
