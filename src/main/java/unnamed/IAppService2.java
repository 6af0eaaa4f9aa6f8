/*
 * Binder interface with four remote calls. Proxy carries out each call by filling a Parcel with an
 * interface token and any string argument, sending it with a method-specific transaction code, and
 * reading the result from the reply. Any exception the service writes into the reply is rethrown
 * by readException before the result is read. Both parcels are recycled in finally, whatever the
 * outcome.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAppService2 extends IInterface {
    String getConfig(String str) throws RemoteException;

    boolean isEnabled() throws RemoteException;

    String getName() throws RemoteException;

    String getName(String str) throws RemoteException;

    abstract class Stub extends Binder implements IAppService2 {
        public static final int DEFAULT_VALUE;

        static {
            DEFAULT_VALUE = 0;
            decode("", 101);
        }

        // Turns a hex-like string into bytes and unchains them with a running XOR.
        public static String decode(String str, int seed) {
            try {
                // Two input characters make one byte, so an odd trailing character is dropped.
                int length = str.length() / 2;
                char[] chars = str.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int charIndex = index * 2;
                    // The position of the first character in the lookup string gives the high four
                    // bits, and the second character's position gives the low four bits.
                    int high = "".indexOf(chars[charIndex]) << 4;
                    bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                }
                // The key depends on the caller's seed. For example, seed 101 gives 101 ^ 0x15 =
                // 112.
                byte key = (byte) (seed ^ 0x15);
                bytes[0] ^= 0x1e;
                byte previous = bytes[0];
                for (int index = 1; index < length; index++) {
                    // Each byte is XORed with the already-decoded previous byte and the key, so
                    // the loop must run front to back. Byte 0 is unmasked first with a fixed
                    // constant.
                    bytes[index] = (byte) (previous ^ bytes[index] ^ key);
                    previous = bytes[index];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure during decoding, such as a bad charset or an out-of-range index, is
                // printed and turned into an empty string instead of being thrown.
                return "";
            }
        }

        public static class Proxy implements IAppService2 {
            /**
             * The binder every proxied call is sent through. asBinder also returns it.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            // Same scheme as the stub's decoder, with other constants.
            public static String decode(String str, int seed) {
                try {
                    int length = str.length() / 2;
                    char[] chars = str.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int charIndex = index * 2;
                        int high = "".indexOf(chars[charIndex]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                    }
                    // Same structure as the Stub decoder, but the key is seed ^ 0x6e and byte 0 is
                    // unmasked with 0x5a. Seed 55, for example, gives the key 55 ^ 0x6e = 89.
                    byte key = (byte) (seed ^ 0x6e);
                    bytes[0] ^= 0x5a;
                    byte previous = bytes[0];
                    for (int index = 1; index < length; index++) {
                        bytes[index] = (byte) (previous ^ bytes[index] ^ key);
                        previous = bytes[index];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getConfig(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("",
                            55));
                    data.writeString(str);
                    // Transaction code 5 tells the remote side which method to run. The call
                    // blocks until the reply parcel is filled.
                    if (!this.remote.transact(5, data, reply, 0)) {
                        int defaultValue = IAppService2.Stub.DEFAULT_VALUE;
                    }
                    // Rethrows an exception the service recorded in the reply before any result is
                    // read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("",
                            111));
                    IBinder remote = this.remote;
                    boolean result = false;
                    // Code 3 selects this method. The reply carries an int, and any nonzero value
                    // maps to true.
                    if (!remote.transact(3, data, reply, 0)) {
                        int defaultValue = IAppService2.Stub.DEFAULT_VALUE;
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? true : result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("",
                            10));
                    // Code 1 selects the no-argument getName. The overload that takes a string
                    // uses code 4, so the two never mix.
                    if (!this.remote.transact(1, data, reply, 0)) {
                        int defaultValue = IAppService2.Stub.DEFAULT_VALUE;
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getName(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decode("",
                            110));
                    data.writeString(str);
                    if (!this.remote.transact(4, data, reply, 0)) {
                        int defaultValue = IAppService2.Stub.DEFAULT_VALUE;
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
