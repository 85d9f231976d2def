/*
 * Fixed set of four activity lifecycle events (start, resume, pause and stop), filled in at
 * construction.
 */
package unnamed;

import java.util.HashSet;

final class ForegroundLifecycleEvents extends HashSet<ActivityLifecycleMonitor.Event> {
  ForegroundLifecycleEvents() {
    add(ActivityLifecycleMonitor.Event.START);
    add(ActivityLifecycleMonitor.Event.RESUME);
    add(ActivityLifecycleMonitor.Event.PAUSE);
    add(ActivityLifecycleMonitor.Event.STOP);
  }
}
