/*
 * In-memory download store that keeps download models and per-download connection lists in two
 * SparseArrays, each guarded by a lock on that array. Lifecycle callbacks such as onStarted,
 * onConnected and onError change nothing, so models change only through updateModel, remove and
 * clear. Connection lists grow one entry at a time and are dropped only by removeConnections,
 * since clear and remove affect models only. Every snapshot is empty and ignores writes.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MemoryDownloadStore implements DownloadStore {

    /**
     * updateModel stores each model under its O0OO00 value.
     */
    public final SparseArray<FileDownloadModel> modelMap = new SparseArray<>();
    public final SparseArray<List<ConnectionModel>> connectionMap = new SparseArray<>();

    @Override
    public void clear() {
        // Only models are cleared; connectionMap is left as it is.
        synchronized (modelMap) {
            modelMap.clear();
        }
    }

    @Override
    public FileDownloadModel getModel(int id) {
        synchronized (modelMap) {
            return modelMap.get(id);
        }
    }

    @Override
    public List<ConnectionModel> getConnections(int id) {
        // Callers get a new list holding the same ConnectionModel objects, so adding to or
        // removing from it leaves the stored list unchanged; an unknown id gives an empty list,
        // not null.
        List<ConnectionModel> models = new ArrayList<>();
        List<ConnectionModel> connectionModels;
        synchronized (connectionMap) {
            connectionModels = connectionMap.get(id);
        }

        if (connectionModels == null) {
            return models;
        }

        models.addAll(connectionModels);
        return models;
    }

    @Override
    public void removeConnections(int downloadId) {
        synchronized (connectionMap) {
            connectionMap.remove(downloadId);
        }
    }

    @Override
    public void removeWithTime(int downloadId, long currentBytes) {
        remove(downloadId);
    }

    @Override
    public void onCompleted(int downloadId) {
    }

    @Override
    public void onErrorWithTime(int downloadId, Throwable e, long currentBytes) {
    }

    @Override
    public void addConnection(ConnectionModel connectionModel) {
        // Connections are grouped by their id field, and the first connection for an id creates
        // its list; no duplicate check is made, so adding the same index twice stores two entries.
        final int id = connectionModel.id;

        synchronized (connectionMap) {
            List<ConnectionModel> connectionModels = connectionMap.get(id);
            if (connectionModels == null) {
                connectionModels = new ArrayList<>();
                connectionMap.put(id, connectionModels);
            }

            connectionModels.add(connectionModel);
        }
    }

    @Override
    public void onStarted(int downloadId) {
    }

    @Override
    public void onConnected(int downloadId, String eTag, long total, long storeId, int responseFileCode) {
    }

    @Override
    public void onPrepared(int downloadId, long total, String filename, String eTag) {
    }

    @Override
    public void updateModel(FileDownloadModel model) {
        if (model == null) {
            DownloadLogger.warn(this, "update but model == null!");
            return;
        }

        // Either branch stores the model under model.O0OO00 and replaces any earlier model held
        // for that key.
        if (getModel(model.O0OO00) != null) {
            synchronized (modelMap) {
                modelMap.remove(model.O0OO00);
                modelMap.put(model.O0OO00, model);
            }
        } else {
            synchronized (modelMap) {
                modelMap.put(model.O0OO00, model);
            }
        }
    }

    @Override
    public void updateConnectionBytes(int downloadId, int connectionId, long increaseBytes) {
        // The value passed as increaseBytes becomes the new currentOffset rather than being added
        // to it; only the first connection whose index matches is updated, and an unknown download
        // or index changes nothing.
        synchronized (connectionMap) {
            List<ConnectionModel> connectionModels = connectionMap.get(downloadId);
            if (connectionModels == null) {

                return;
            }

            for (ConnectionModel connectionModel : connectionModels) {
                if (connectionModel.index == connectionId) {
                    connectionModel.currentOffset = increaseBytes;
                    return;
                }
            }
        }
    }

    @Override
    public void onTotalUpdated(int downloadId, long totalBytes) {
    }

    @Override
    public void onBlockCompleted(int downloadId, long breakpoint) {
    }

    @Override
    public void onError(int downloadId, Throwable e) {
    }

    @Override
    public void onRetryCount(int downloadId, int retryingCount) {
    }

    @Override
    public Snapshot createSnapshot() {
        // Each call returns a new snapshot whose iterator yields nothing.
        return new EmptyModelSnapshot();
    }

    @Override
    public boolean remove(int downloadId) {
        synchronized (modelMap) {
            modelMap.remove(downloadId);
        }
        // Returns true even when no model was stored for the id.
        return true;
    }

    public class EmptyModelSnapshot implements Snapshot {

        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyIterator();
        }

        @Override
        public void close() {

        }

        @Override
        public void putModel(int id, FileDownloadModel model) {

        }

        @Override
        public void addModel(FileDownloadModel model) {

        }

        @Override
        public void removeModel(FileDownloadModel model) {

        }
    }

    /**
     * hasNext is always false, and next returns null.
     */
    public class EmptyIterator implements Iterator {

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            return null;
        }

        @Override
        public void remove() {

        }
    }
}
