package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface Dns {
  /**
   * One shared default instance, created when the interface is initialised.
   */
  Dns SYSTEM = new SystemDns();

  /** Returns the addresses for the given host name. */
  List<InetAddress> lookup(String hostname) throws UnknownHostException;
}
