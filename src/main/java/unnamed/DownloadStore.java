/*
 * Contract for storing download records (FileDownloadModel) and their per-connection records
 * (ConnectionModel), both keyed by the integer task id. Its methods cover lookup, insertion,
 * removal and field-level updates of progress, totals, errors and status. ModelCollection exposes
 * the stored records as an iterable container.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

/**
 * 存储下载任务信息（FileDownloadModel）和连接信息（ConnectionModel）的接口
 */
public interface DownloadStore {
    boolean remove(int id);

    void onTaskProgress(int id, long soFarBytes);

    void onTaskRetry(int id);

    FileDownloadModel find(int id);

    void insert(FileDownloadModel model);

    List<ConnectionModel> findConnections(int id);

    void insertConnection(ConnectionModel connectionModel);

    void updateConnectionCount(int id, int count);

    ModelCollection modelCollection();

    void updateConnected(int id, long total, String etag, String fileName);

    void removeConnections(int id);

    void updateProgress(int id, String path, long tmpSoFarBytes
            , long tmpStatusCode, int tmpConnectionCount);

    void updateSoFar(int id, long sofar);

    void updateTotal(int id, long total);

    void updateError(int id, Throwable throwable, long sofarBytes);

    void markError(int id, Throwable throwable);

    void onTaskPause(int id);

    void clear();

    void updateStatusAndSoFar(int id, int status, long sofarBytes);

    /**
     * Iterable container of stored records. put takes an explicit id, while add and remove take
     * only the model.
     */
    interface ModelCollection extends Iterable<FileDownloadModel> {

        void put(int id, FileDownloadModel model);

        void add(FileDownloadModel model);

        void remove(FileDownloadModel model);

        void clearAll();
    }


}
