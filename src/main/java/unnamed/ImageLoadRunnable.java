/*
 * A Runnable that reports load progress: run passes the task's uri, its wrapped view and the two
 * stored ints to the task's progressListener.
 */
package unnamed;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;

public class ImageLoadRunnable implements Runnable {

	public final int targetWidth, targetHeight;

	public final LoadAndDisplayImageTask task;

	public ImageLoadRunnable(LoadAndDisplayImageTask task, int targetWidth, int targetHeight) {
		this.task = task;
		this.targetWidth = targetWidth;
		this.targetHeight = targetHeight;
	}

	@Override
	public void run() {
		task.progressListener.onProgressUpdate(task.uri, task.imageAware.getWrappedView(), targetWidth, targetHeight);
	}

}
