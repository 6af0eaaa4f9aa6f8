/*
 * Declares a Binder interface with three string calls, and a client-side Proxy that carries them
 * to another process. Each Proxy call writes an interface token, then its string argument if it
 * has one, and sends the parcel with transaction code 1, 2 or 3. It then rethrows any exception
 * the remote side wrote into the reply and returns the reply's string. Both Parcels are recycled
 * in a finally block, so they are released even when the call throws.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService extends IInterface {
    String getConfig(String str) throws RemoteException;

    String getToken() throws RemoteException;

    String queryData(String str) throws RemoteException;

    /**
     * Abstract server-side base. It also hosts the Proxy used on the client side.
     */
    public static abstract class Stub extends Binder implements RemoteService {
        public static final int VERSION;

        static {
            VERSION = 0;
            decodeString("", 112);
        }

        // hex-decodes the input and unmasks it with a chained XOR derived from the key
        public static String decodeString(String sourceStr, int key) {
            // Two hex characters make one byte, so an odd trailing character is ignored. An input
            // shorter than two characters leaves the array empty, so touching bytes[0] throws and
            // the catch returns an empty string.
            try {
                int srcStrLength = sourceStr.length() / 2;
                char[] chars = sourceStr.toCharArray();
                byte[] bytes = new byte[srcStrLength];
                for (int i = 0; i < srcStrLength; i++) {
                    int pos = i * 2;
                    bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | ("".indexOf(chars[pos]) << 4));
                }
                byte mask = (byte) (key ^ 59);
                bytes[0] = (byte) (bytes[0] ^ 76);
                byte previous = bytes[0];
                // Each byte is unmasked with the already-unmasked byte before it, so the bytes
                // must be processed in order from index 1 upward.
                for (int i = 1; i < srcStrLength; i++) {
                    bytes[i] = (byte) (bytes[i] ^ previous ^ mask);
                    previous = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        public static class Proxy implements RemoteService {
            /**
             * The Binder of the remote object. Every call is sent through it, and asBinder returns
             * it.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            // hex-decodes the input and unmasks it with a chained XOR derived from the key
            public static String decodeString(String sourceStr, int key) {
                try {
                    int srcStrLength = sourceStr.length() / 2;
                    char[] chars = sourceStr.toCharArray();
                    byte[] bytes = new byte[srcStrLength];
                    for (int i = 0; i < srcStrLength; i++) {
                        int pos = i * 2;
                        bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | ("".indexOf(chars[pos]) << 4));
                    }
                    byte mask = (byte) (key ^ 17);
                    bytes[0] = (byte) (bytes[0] ^ 48);
                    byte previous = bytes[0];
                    for (int i = 1; i < srcStrLength; i++) {
                        bytes[i] = (byte) (bytes[i] ^ previous ^ mask);
                        previous = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getToken() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder binder = this.remote;
                try {
                    // The interface token must be written first, so the receiving side can check
                    // that the call targets this interface.
                    data.writeInterfaceToken(decodeString("", 55));
                    // Code 1 selects getToken on the remote side. Flag 0 makes it a two-way call
                    // that waits for the reply.
                    if (!binder.transact(1, data, reply, 0)) {
                        int version = Stub.VERSION;
                    }
                    // readException rethrows an exception the remote side reported, before any
                    // result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getConfig(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder binder = this.remote;
                try {
                    data.writeInterfaceToken(decodeString("", 125));
                    // The argument is written after the token, in the order the remote side reads
                    // it.
                    data.writeString(str);
                    // Code 2 selects getConfig.
                    if (!binder.transact(2, data, reply, 0)) {
                        int version = Stub.VERSION;
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String queryData(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder binder = this.remote;
                try {
                    data.writeInterfaceToken(decodeString("", 119));
                    data.writeString(str);
                    // Code 3 selects queryData. Like the other calls, it blocks until the reply
                    // arrives.
                    if (!binder.transact(3, data, reply, 0)) {
                        int version = Stub.VERSION;
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
