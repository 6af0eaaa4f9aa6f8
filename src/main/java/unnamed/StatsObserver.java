/*
 * Binder stub for the IPackageStatsObserver interface that receives package size results.
 * Transaction 1 reads an optional PackageStats and a success flag. On success it treats the stub
 * as a ChildEntry and counts the result. If a parent is attached, it copies the cache, code and
 * data sizes into a PackageSizeInfo and hands them to the parent's callback, with a flag that is
 * true once the count reaches the entry's index.
 */
package unnamed;

import android.content.pm.PackageStats;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface StatsObserver extends IInterface {

    public abstract static class Stub extends Binder implements StatsObserver {
        public Stub() {
            attachInterface(this, "android.content.pm.IPackageStatsObserver");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the standard interface query with this interface's descriptor.
                    reply.writeString("android.content.pm.IPackageStatsObserver");
                    return true;
                }
                case 1: {
                    data.enforceInterface("android.content.pm.IPackageStatsObserver");
                    PackageStats packageStats;
                    // A leading nonzero int marks a parcelled PackageStats; zero means none was
                    // sent.
                    if (data.readInt() != 0) {
                        packageStats = PackageStats.CREATOR.createFromParcel(data);
                    } else {
                        packageStats = null;
                    }
                    boolean succeeded = data.readInt() != 0;

                    // The cast requires each concrete Stub to be a ChildEntry; a failed result is
                    // not counted and reaches no callback.
                    ChildEntry entry = (ChildEntry) this;
                    if (succeeded) {
                        entry.count++;
                        if (entry.parent != null) {
                            // For example, with index 3 the third successful result is flagged as
                            // the last one.
                            boolean isLast = entry.count == entry.index;
                            ChildEntry.Parent parent = entry.parent;

                            PackageSizeHelper.StatsCallbackAdapter adapter = (PackageSizeHelper.StatsCallbackAdapter) parent;

                            PackageSizeInfo size = new PackageSizeInfo();
                            size.cacheSize = packageStats.cacheSize;
                            size.codeSize = packageStats.codeSize;
                            size.dataSize = packageStats.dataSize;
                            adapter.callback.onStatsResult(size, isLast);
                        }
                    }
                    return true;
                }
                default:
                    // Any other code goes to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
