/*
 * Returns every address for a name, with all failures reported as UnknownHostException.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

/** Looks host names up through the system resolver (InetAddress). */
final class SystemDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) {
            // Callers then handle one exception type for any failure.
            throw new UnknownHostException("hostname == null");
        }
        try {
            // The array wraps as a fixed-size list.
            return Arrays.asList(InetAddress.getAllByName(hostname));
        } catch (NullPointerException e) {
            UnknownHostException unknown = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
            // Keeps the NullPointerException as the cause for diagnosis.
            unknown.initCause(e);
            throw unknown;
        }
    }
}
