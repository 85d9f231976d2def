/*
 * Three event kinds: an item added, removed or changed.
 */
package unnamed;

/** The kinds of event a listener can register for. */
public enum EventType {
    ADDED,
    REMOVED,
    CHANGED
}
