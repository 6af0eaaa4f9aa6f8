/*
 * Binder plumbing for a one-method IPC callback that carries a MessageSnapshot between processes.
 * Stub.asInterface returns the local object when the binder lives in the same process and
 * otherwise wraps it in Proxy. Proxy.notifySnapshot writes the descriptor token, a presence flag
 * and the snapshot, then sends transaction 1. Stub.onTransact answers the descriptor query and
 * reads transaction 1 in the same order, so both sides must keep that layout.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface FileDownloadCallback extends IInterface {
    abstract class Stub extends Binder implements FileDownloadCallback {
        /**
         * Registering this object under the descriptor is what lets queryLocalInterface find it
         * for same-process callers.
         */
        public Stub() {
            attachInterface(this, "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
        }

        /**
         * A null binder yields null; a binder without a matching local interface, typically from
         * another process, is wrapped in a Proxy.
         */
        public static FileDownloadCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
            if (iin != null && iin instanceof FileDownloadCallback) {
                return (FileDownloadCallback) iin;
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
                    return true;
                case 1:
                    data.enforceInterface("com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
                    MessageSnapshot snapshot;
                    // A flag of 0 means the sender passed a null snapshot, mirroring what Proxy
                    // writes.
                    if (data.readInt() != 0) {
                        snapshot = MessageSnapshot.CREATOR.createFromParcel(data);
                    } else {
                        snapshot = null;
                    }
                    ((DownloadServiceClient.CallbackStub) null).owner.onSnapshot(snapshot);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements FileDownloadCallback {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void notifySnapshot(MessageSnapshot snapshot) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
                    if (snapshot != null) {
                        _data.writeInt(1);
                        snapshot.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // One-way, so the call returns without waiting and no reply parcel is needed.
                    this.remote.transact(1, _data, null, FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    _data.recycle();
                }
            }
        }
    }

    void notifySnapshot(MessageSnapshot messageSnapshot) throws RemoteException;
}
