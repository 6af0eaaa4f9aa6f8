/*
 * Connects to the separate-process download service and supplies a callback stub whose
 * notifySnapshot hands each incoming snapshot to the shared dispatcher instance.
 */
package unnamed;

import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.services.FileDownloadService;

public class DownloadServiceConnector extends
        BaseServiceConnector<DownloadServiceConnector.DownloadCallbackStub, DownloadServiceApi> {

  public DownloadServiceConnector() {
    super(FileDownloadService.SeparateProcessService.class);
  }

  public static class DownloadCallbackStub extends FileDownloadCallback.Stub {
    @Override
    public void notifySnapshot(MessageSnapshot snapshot) throws RemoteException {
      // Called through the remote callback interface; the dispatcher then picks the delivery
      // route.
      DownloadDispatcher.Holder.INSTANCE.dispatch(snapshot);
    }
  }

}
