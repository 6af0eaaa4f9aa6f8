/*
 * Binder interface for reading a device identifier and whether it is supported, with a client-side
 * Proxy. Each Proxy call obtains a data and a reply Parcel, writes the interface token and
 * transacts with a fixed code on the remote binder. It then rethrows any exception the service
 * wrote into the reply, reads the result and recycles both parcels in finally.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 设备 ID 服务接口 AIDL 存根
 */
public interface IDeviceIdService extends IInterface {
    
    String getId() throws RemoteException;
    
    boolean isSupported() throws RemoteException;
    
    public static abstract class Stub extends Binder implements IDeviceIdService {
        public static final int DEFAULT_CODE;
        
        static {
            DEFAULT_CODE = 0;
        }
        
        public static class Proxy implements IDeviceIdService {
            /**
             * Every call goes through this binder, and asBinder hands it back.
             */
            public IBinder remote;
            
            public Proxy(IBinder remote) {
                this.remote = remote;
            }
            
            @Override
            public String getId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The service side checks this token, so it must match the descriptor it
                    // expects.
                    data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Code 1 selects getId, and flags 0 make this a two-way call that waits for
                    // the reply.
                    remote.transact(1, data, reply, 0);
                    // Rethrows an exception the service wrote before any result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Recycled in finally so the parcels go back to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public IBinder asBinder() {
                return this.remote;
            }
            
            @Override
            public boolean isSupported() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean z = false;
                try {
                    data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Code 3 selects isSupported.
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    // The boolean arrives as an int, and any nonzero value counts as true.
                    if (reply.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
