/*
 * An okhttp3 Dns that resolves through InetAddress.getAllByName. A null hostname or a
 * NullPointerException from the platform resolver is turned into UnknownHostException, which
 * escapes lookup undeclared.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public final class SystemDns implements Dns {
    /**
     * The resolver keeps no state, so one shared instance serves all clients.
     */
    public static final SystemDns INSTANCE = new SystemDns();

    @Override
    public final List<InetAddress> lookup(String hostname) {
        try {
            if (hostname == null) {
                throw new UnknownHostException("hostname == null");
            }
            try {
                return Arrays.asList(InetAddress.getAllByName(hostname));
            } catch (NullPointerException nullPointerException) {
                // The original NullPointerException is attached as the cause so the platform
                // failure stays visible.
                UnknownHostException unknownHostException = new UnknownHostException(StringHelper2.concatPair("Broken system behaviour for dns lookup of ", hostname));
                unknownHostException.initCause(nullPointerException);
                throw unknownHostException;
            }
        } catch (Throwable throwable) {
            // Writing throw before rethrow satisfies the compiler's check that the method cannot
            // fall through without a return.
            throw rethrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked exception passes through
     * with no throws clause; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
