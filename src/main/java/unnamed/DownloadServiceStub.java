/*
 * Service-side stub that forwards download commands and queries to a TaskManager and its store,
 * and controls foreground state through a weakly held download service. Because the reference is
 * weak, the service can be collected, and the foreground calls then do nothing. onStartCommand
 * hands this stub to the proxy's shared handler. Callback registration is a no-op, and onBind
 * returns null.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

public class DownloadServiceStub extends DownloadServiceType.ServiceStub implements ServiceDelegate {

    /**
     * Checked before every foreground call; a cleared reference makes those calls return without
     * effect.
     */
    public final WeakReference<FileDownloadService> serviceRef;
    public final TaskManager taskManager;

    public DownloadServiceStub(WeakReference<FileDownloadService> serviceRef, TaskManager taskManager) {
        this.serviceRef = serviceRef;
        this.taskManager = taskManager;
    }

    @Override
    public boolean isAlive() {
        return taskManager.isAlive();
    }

    @Override
    public long getTotalBytes(int downloadId) {
        return taskManager.getTotalBytes(downloadId);
    }

    @Override
    public void stopForegroundCompat(boolean removeNotification) {
        if (serviceRef == null || serviceRef.get() == null) return;
        serviceRef.get().stopForeground(removeNotification);
    }

    @Override
    public boolean isFileDownloading(String url, String path) {
        return taskManager.isFileDownloading(url, path);
    }

    @Override
    public void startDownload(String url, String path, boolean asDirectory, int progressTimes, int progressInterval, int retryTimes, boolean forceRedownload, FileDownloadHeader header, boolean wifiRequired) {
        taskManager.startDownload(url, path, asDirectory, progressTimes, progressInterval, retryTimes, forceRedownload, header, wifiRequired);
    }

    @Override
    public void registerCallback(FileDownloadCallback callback) {

    }

    @Override
    public void unregisterCallback(FileDownloadCallback callback) {

    }

    @Override
    public void clearAllModels() {
        // Empties the task manager's store directly, without going through any task manager
        // method.
        taskManager.store.clear();
    }

    @Override
    public boolean isDownloading(int id) {
        return taskManager.isDownloading(id);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStartCommand(Intent intent, int flagz, int startId) {
        // Only a handler that is a SharedServiceHandler receives this stub through apply; any
        // other handler, or a null one, leaves onStartCommand doing nothing.
        CompletionCallback completionCallback = DownloadServiceProxy.Holder.INSTANCE.handler;
        ServiceConsumer consumer =
                (completionCallback instanceof SharedServiceHandler) ?
                        (ServiceConsumer) completionCallback :
                        null;
        if (consumer != null) consumer.apply(this);
    }

    @Override
    public long getSoFarBytes(int downloadId) {
        FileDownloadModel model = taskManager.store.getModel(downloadId);
        // An id with no stored model reports 0 bytes instead of failing.
        return model == null ? 0 : model.o0ooo0Oo;
    }

    @Override
    public byte getStatus(int downloadId) {
        FileDownloadModel model = taskManager.store.getModel(downloadId);
        // An id with no stored model reports status 0.
        return model == null ? 0 : model.o0Oo0O00();
    }

    @Override
    public void startForegroundCompat(int id, Notification notification) {
        if(serviceRef == null || serviceRef.get() == null) return;
        serviceRef.get().startForeground(id, notification);
    }

    @Override
    public boolean hasTask(int taskId) {
        // The pool is checked while holding the task manager's lock, so the check cannot
        // interleave with other code synchronized on that same manager.
        synchronized (taskManager) {
            return taskManager.taskPool.hasTask(taskId);
        }
    }

    @Override
    public void pauseAllTasks() {
        taskManager.pauseAll();
    }

    @Override
    public boolean pauseTask(int downloadID) {
        return taskManager.pause(downloadID);
    }

    /**
     * Receives the stub when the service handles a start command.
     */
    public interface ServiceConsumer {
        void apply(DownloadServiceStub stub);
    }

}
