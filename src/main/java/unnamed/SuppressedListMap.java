/*
 * Keys are held weakly, so an entry goes once its throwable is collected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** The exceptions suppressed by each throwable, kept only while the throwable lives. */
final class SuppressedListMap {
    private final Map<Throwable, List<Throwable>> lists = Collections.synchronizedMap(new WeakHashMap<>());

    /** The list of a throwable; with create, an empty one is made for it when it has none. */
    List<Throwable> lookup(Throwable throwable, boolean create) {
        // Locking the map makes get-then-put atomic, so two threads creating at once get the same
        // list. The synchronized map locks on itself, so this shares its lock.
        synchronized (lists) {
            List<Throwable> list = lists.get(throwable);
            if (list == null && create) {
                // Synchronized, because several threads may add to one throwable's list.
                list = Collections.synchronizedList(new ArrayList<>());
                lists.put(throwable, list);
            }
            return list;
        }
    }
}
