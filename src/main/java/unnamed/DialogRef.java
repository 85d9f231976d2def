/*
 * A mutable box whose dialog field is filled in after listeners have captured the box.
 */
package unnamed;

/** Holds a dialog for the listeners that act on it before it is built. */
public final class DialogRef<T> {
    public T dialog;
}
