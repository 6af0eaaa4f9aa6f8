/*
 * Binder-side service implementation that forwards remote download requests to a TaskManager and
 * pushes progress snapshots back to registered remote callbacks. Queries on status, totals and
 * progress go to the manager or its downloadStore. Foreground calls go to the service, which is
 * held through a weak reference. broadcastSnapshot sends each snapshot to every callback in the
 * RemoteCallbackList.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

public class FileDownloadBinder extends DownloadServiceType.ServiceStub implements ServiceDelegate, DownloadDispatcher.MessageListener {
    public final RemoteCallbackList<FileDownloadCallback> callbacks;
    public final TaskManager taskManager;
    public final WeakReference<FileDownloadService> serviceRef;

    /**
     * Constructing a binder makes it the listener of the shared DownloadDispatcher and gives the
     * dispatcher a new FlowPool of size 5, replacing whatever listener and pool were set before.
     */
    public FileDownloadBinder(WeakReference<FileDownloadService> serviceRef, TaskManager taskManager){
        this.callbacks = new RemoteCallbackList<>();
        this.serviceRef = serviceRef;
        this.taskManager = taskManager;
        DownloadDispatcher dispatcher = DownloadDispatcher.Holder.INSTANCE;
        dispatcher.listener = this;
        dispatcher.threadPool = new FlowPool(5, this);
    }

    @Override
    public boolean checkDownloading(String url, String path) throws RemoteException {
        return taskManager.isDirtyData(url, path);
    }
    @Override
    public byte getStatus(int id) throws RemoteException {
        FileDownloadModel model = taskManager.downloadStore.find(id);
        // An id with no stored record reports status 0 rather than failing.
        return model == null ? (byte) 0 : model.getStatus();

    }
    @Override
    public void start(String url, String path, boolean pathAsDirectory, int callbackProgressTimes,
                      int callbackProgressMinInterval, int maxRetryTimes, boolean forceReDownload,
                      FileDownloadHeader header, boolean isWifiRequired) throws RemoteException {
        taskManager.start(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinInterval
                , maxRetryTimes, forceReDownload
                ,header, isWifiRequired);
    }

    /**
     * No start-command work is done here; all work arrives through the binder methods.
     */
    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this;
    }

    @Override
    public boolean isDownloading(int id) throws RemoteException {
        return taskManager.containTaskRunning(id);
    }

    @Override
    public void pauseAllTasks() throws RemoteException {
        taskManager.pauseAllTasks();
    }

    @Override
    public boolean removeTaskForId(int id) throws RemoteException {
        return taskManager.removeTaskForId(id);
    }

    @Override
    public void startForeground(int id, Notification notification) throws RemoteException {
        // The service is only weakly held, so once it has been collected these foreground calls do
        // nothing.
        if (serviceRef == null || serviceRef.get() == null) {
            return;
        }
        serviceRef.get().startForeground(id, notification);
    }

    @Override
    public void stopForeground(boolean removeNotification) throws RemoteException {
        if (serviceRef == null || serviceRef.get() == null) {
            return;
        }
        serviceRef.get().stopForeground(removeNotification);
    }

    @Override
    public void register(FileDownloadCallback callback) throws RemoteException {
        // RemoteCallbackList tracks the callback's binder and drops the callback if its remote
        // process dies.
        callbacks.register(callback);
    }

    @Override
    public void unregister(FileDownloadCallback callback) throws RemoteException {
        callbacks.unregister(callback);
    }

    @Override
    public boolean isIdle() throws RemoteException {
        return taskManager.isReady();
    }

    @Override
    public boolean checkTaskRunning(int id) throws RemoteException {
        TaskManager manager = taskManager;
        // Holds the TaskManager's monitor while reading taskPool, so this check is serialized with
        // any other block synchronized on that manager.
        synchronized (manager) {
            return manager.taskPool.isRunning(id);
        }
    }

    @Override
    public long getSoFar(int id) throws RemoteException {
        return taskManager.getSoFar(id);
    }

    @Override
    public long getTotal(int id) throws RemoteException {
        FileDownloadModel model = taskManager.downloadStore.find(id);
        // As in getStatus, an unknown id yields 0 rather than an exception.
        return model == null ? 0 : model.o0ooo0Oo;

    }
    @Override
    public void clearAllTaskData() throws RemoteException {
        taskManager.downloadStore.clear();
    }

    public void broadcastSnapshot(MessageSnapshot snapshot) {
        // RemoteCallbackList allows only one broadcast at a time, so this lock keeps concurrent
        // calls from overlapping beginBroadcast.
        synchronized (this) {
            // 通知所有已注册的回调；某个回调出错时记录日志并结束本次广播
            final int size = callbacks.beginBroadcast();
            try {
                for (int i = 0; i < size; i++) {
                    try {
                        callbacks.getBroadcastItem(i).notifySnapshot(snapshot);
                    } catch (RemoteException e) {
                        DownloadLogger.log(6, this, e, "callback error");
                        break;
                    }
                }
            } finally {
                // finishBroadcast must follow every beginBroadcast, even after the break or an
                // unchecked exception, or the next beginBroadcast fails.
                callbacks.finishBroadcast();
            }
        }
    }
}
