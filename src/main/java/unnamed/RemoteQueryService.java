/*
 * Client side of a binder interface with three string-to-string queries. The Proxy methods share
 * one flow: obtain parcels, write an interface token produced by unscrambleDescriptor and then the
 * argument, transact with codes 2, 3 and 4, rethrow any remote exception, read a string and
 * recycle the parcels in finally. Stub and Proxy each carry a decoder that turns pairs of
 * characters into bytes and undoes a chained XOR keyed by a seed. They differ only in the two mask
 * constants, and Stub runs its decoder once in its static initializer.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 远程查询服务接口 AIDL 存根
 */
public interface RemoteQueryService extends IInterface {
    
    String queryFirst(String param) throws RemoteException;
    
    String querySecond(String param) throws RemoteException;
    
    String queryThird(String param) throws RemoteException;
    
    static abstract class Stub extends Binder implements RemoteQueryService {
        public static final int DEFAULT_CODE;
        
        static {
            DEFAULT_CODE = 0;
            // Runs once, when Stub is first loaded.
            unscramble("", 104);
        }
        
        // 存根解码方法
        public static String unscramble(String encoded, int seed) {
            try {
                int len = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                String hexChars = "";
                byte[] bytes = new byte[len];
                
                // 解码16进制到字节
                for (int i = 0; i < len; i++) {
                    // A character's position in hexChars is its 4-bit digit, and the first of each
                    // pair is shifted into the high nibble; positions 4 and 10 give (4 << 4) | 10
                    // = 74.
                    int high = hexChars.indexOf(chars[i * 2]) << 4;
                    int low = hexChars.indexOf(chars[i * 2 + 1]);
                    bytes[i] = (byte) (high | low);
                }
                
                // The key depends only on seed; byte 0 has no predecessor, so it is unmasked with
                // a fixed constant instead of the chain.
                byte key = (byte) (seed ^ 0xe);
                bytes[0] = (byte) (bytes[0] ^ 0x3b);
                byte prev = bytes[0];
                
                // 解码字节流
                for (int i = 1; i < len; i++) {
                    bytes[i] = (byte) (prev ^ bytes[i] ^ key);
                    prev = bytes[i];
                }
                
                return new String(bytes, "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }
        
        public static class Proxy implements RemoteQueryService {
            public IBinder remote;
            
            public Proxy(IBinder remote) {
                this.remote = remote;
            }
            
            // 代理解码方法
            public static String unscrambleDescriptor(String encoded, int seed) {
                try {
                    int len = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    String hexChars = "";
                    byte[] bytes = new byte[len];
                    
                    // 解码16进制到字节
                    for (int i = 0; i < len; i++) {
                        int high = hexChars.indexOf(chars[i * 2]) << 4;
                        int low = hexChars.indexOf(chars[i * 2 + 1]);
                        bytes[i] = (byte) (high | low);
                    }
                    
                    byte key = (byte) (seed ^ 0x56);
                    bytes[0] = (byte) (bytes[0] ^ 0x68);
                    byte prev = bytes[0];
                    
                    // 解码字节流
                    for (int i = 1; i < len; i++) {
                        bytes[i] = (byte) (prev ^ bytes[i] ^ key);
                        prev = bytes[i];
                    }
                    
                    return new String(bytes, "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return "";
                }
            }
            
            @Override
            public IBinder asBinder() {
                return this.remote;
            }
            
            @Override
            public String queryFirst(String param) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token is decoded again on every call; the three methods pass seeds 13,
                    // 17 and 67.
                    data.writeInterfaceToken(unscrambleDescriptor("", 13));
                    data.writeString(param);
                    // Code 2 selects queryFirst; when transact returns false, the method still
                    // goes on to read the reply.
                    if (!this.remote.transact(2, data, reply, 0)) {
                        int code = Stub.DEFAULT_CODE;
                    }
                    // Rethrows an exception the service wrote before the string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Recycled in finally so the parcels are released even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public String querySecond(String param) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(unscrambleDescriptor("", 17));
                    data.writeString(param);
                    // Code 3 selects querySecond; the flow otherwise matches queryFirst.
                    if (!this.remote.transact(3, data, reply, 0)) {
                        int code = Stub.DEFAULT_CODE;
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public String queryThird(String param) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(unscrambleDescriptor("", 67));
                    data.writeString(param);
                    // Code 4 selects queryThird; the flow otherwise matches queryFirst.
                    if (!this.remote.transact(4, data, reply, 0)) {
                        int code = Stub.DEFAULT_CODE;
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
